// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi.WXAPIFactory), which no reachable
// registry serves. There is no WeChat app on the device: isWXAppInstalled() and openWXApp() answer
// false. WeChat pay is billing, so a PayReq is answered unpaid: as WeChat does, the answer goes to
// the app's own result path, an activity <package>.wxapi.WXPayEntryActivity started (from the main
// looper) with the answer in its intent, which hands it to its IWXAPIEventHandler through
// handleIntent(getIntent(), handler); the PayResp has errCode -1 (failed, no WeChat app).
// Only a test's own call answerNextPayAsPaid() makes the next pay request answer paid (errCode 0).
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    private static final String EXTRA_COMMAND_TYPE = "stub_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "stub_wxapi_err_code";
    private static final String EXTRA_ERR_STR = "stub_wxapi_err_str";
    private static final String EXTRA_PREPAY_ID = "stub_wxapi_prepay_id";

    private static boolean nextPayPaid;

    /**
     * The appId argument is ignored in this stub, while the real factory binds the returned API to
     * that app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext());
    }

    /** For tests only: the next pay request is answered as paid; later ones unpaid again. */
    public static synchronized void answerNextPayAsPaid() {
        nextPayPaid = true;
    }

    private static synchronized boolean takeNextPayPaid() {
        boolean paid = nextPayPaid;
        nextPayPaid = false;
        return paid;
    }

    private static class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean openWXApp() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Any request other than a PayReq, such as a sign-in request, is refused with false
            // and gets no answer, while the real SDK hands every valid request to WeChat.
            if (!(req instanceof PayReq)) {
                return false;
            }
            boolean paid = takeNextPayPaid();
            final Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(),
                    context.getPackageName() + ".wxapi.WXPayEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_COMMAND_TYPE, req.getType());
            intent.putExtra(EXTRA_ERR_CODE, paid ? 0 : -1);
            intent.putExtra(EXTRA_ERR_STR, paid ? null : "WeChat is not installed; not paid");
            intent.putExtra(EXTRA_PREPAY_ID, ((PayReq) req).prepayId);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            // Only intents built by sendReq above are understood: an intent from a real WeChat app
            // has none of these extras, so it gives false with no callback, and onReq is never
            // called.
            if (intent == null || intent.getIntExtra(EXTRA_COMMAND_TYPE, 0) != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
