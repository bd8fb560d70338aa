package com.dornemex.mobile.healthmanagement.receiver.login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;

import com.dornemex.mobile.healthmanagement.business.forget.InputCodeActivity;
import com.dornemex.mobile.healthmanagement.utils.ActivityStack;
import com.dornemex.mobile.healthmanagement.utils.LogUtils;
import com.dornemex.mobile.healthmanagement.utils.PermissionUtils;

/**
 * 短信监听
 * 自动获取验证码
 */
public class SmsReciver extends BroadcastReceiver {
    /**
     * Both the read and receive SMS permissions must be granted, or every SMS is ignored.
     */
    static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS};


    private InputCodeActivity inputCodeActivity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PermissionUtils.with(context).checkPermissions(PERMISSIONS)) {//没有权限则不处理
            return;
        }
        //检查界面，判断是否需要显示
        inputCodeActivity = ActivityStack.getInstance().findActivity(InputCodeActivity.class);
        // Codes are filled only while the code-entry screen is on the activity stack.
        if (inputCodeActivity == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        String smsContent = "";//短信内容
        String format;
        // The PDU format follows the phone type: 3GPP2 for CDMA, 3GPP otherwise. The format
        // argument is passed only on API 23 and above.
        if (TelephonyManager.PHONE_TYPE_CDMA == ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType()) {
            format = SmsMessage.FORMAT_3GPP2;
        } else {
            format = SmsMessage.FORMAT_3GPP;
        }
        // 通过pdu得到短信内容
        Object[] objects = (Object[]) bundle.get("pdus");
        for (Object object : objects) {
            SmsMessage sms = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //6.0以上
                sms = SmsMessage.createFromPdu((byte[]) object, format);
            } else {
                sms = SmsMessage.createFromPdu((byte[]) object);
            }
            smsContent = sms.getMessageBody();
            // Only messages containing this keyword are parsed. Each matching PDU overwrites the
            // code filled by the previous one.
            if (smsContent.contains("示例")) { //包含关键字，则填充验证码到输入框
                try{
                    int start = smsContent.indexOf(":");
                    // The code is the six characters after the first ':'. If there is no ':',
                    // indexOf returns -1 and the code starts at index 0. Example: for
                    // "...:123456...", start + 1 points at '1', so the code is "123456". A body
                    // too short for six characters throws StringIndexOutOfBoundsException, which
                    // is caught and the message is skipped.
                    String code = smsContent.substring(start + 1, start + 1 + 6);
                    LogUtils.i("自动填充验证码短信:", "" + code);
                    // Parsing to an int only checks that the code is numeric; the text is filled
                    // as it came, so "012345" keeps its leading zero.
                    Integer.parseInt(code);
                    fillVerificationCode(code);
                } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void fillVerificationCode(String code) {
        if (inputCodeActivity != null) {
            inputCodeActivity.setCode(code);
        }

    }

}
