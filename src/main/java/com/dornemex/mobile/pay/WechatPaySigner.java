/*
 * Signs a WeChat pay request on the device. sign collects six of the request's fields as
 * name-value pairs; generateAppSign joins them with the partner key from AppConfig and hashes the
 * text with Md5Util. The uppercase hex result then replaces the request's sign.
 */
package com.dornemex.mobile.pay;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * <p>
 * 计算微信支付所需要的签名
 * </p>
 */
public class WechatPaySigner {

    private static final String tag = WechatPaySigner.class.getName();

    private PayReq req;

    private WechatPaySignStrategy payInfo;

    public WechatPaySigner(WechatPaySignStrategy payInfo) {
        this.payInfo = payInfo;
        this.req = new PayReq();
    }

    /**
     * Changes and returns the same PayReq; the sign it arrives with is logged before being
     * overwritten.
     */
    public PayReq sign(PayReq payReq) {


        Logger.debug("orion", "服务端的签名是：" + payReq.sign);

        // Names are added in ascending order and the signed string follows list order, so moving
        // or adding a field changes the signature.
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        /**
         * 应用ID.
         */
        params.add(new BasicNameValuePair("appid", payReq.appId));
        /**
         * 随机字符串
         */
        params.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        /**
         * 扩展字段
         */
        params.add(new BasicNameValuePair("package", payReq.packageValue));
        /**
         * 商户id
         */
        params.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        /**
         * 预付订单
         */
        params.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        /**
         * 时间戳
         */
        params.add(new BasicNameValuePair("timestamp", payReq.timeStamp));
        payReq.sign = generateAppSign(params);
        Logger.debug("orion", params.toString());
        return payReq;
    }

    /**
     * 生成签名
     */
    private String generateAppSign(List<NameValuePair> params) {
        // With only appid=A and timestamp=T this would build appid=A&timestamp=T&key= followed by
        // the partner key; a null value appends the text null.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(AppConfig.partnerKey);
        // 日志中不输出商户密钥
        Logger.debug("orion", " 参与签名的字符串为:" + sb.substring(0, sb.lastIndexOf("key=")) + "key=***");
        // getBytes uses the platform default charset, and the lowercase hex from Md5Util is
        // uppercased here.
        String appSign = Md5Util.md5Hex(sb.toString().getBytes()).toUpperCase();
        Logger.error(tag, " genAppSign " + appSign);
        return appSign;
    }

}
