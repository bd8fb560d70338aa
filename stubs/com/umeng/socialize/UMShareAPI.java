// Stand-in for the UMeng social SDK's sign-in API (com.umeng.socialize.UMShareAPI), which no
// reachable registry serves. There is no WeChat app to sign in with, so the signed-in WeChat
// identity comes from settings (Java system properties, read on every call):
//   stub.wechat.unionid            the WeChat union id; unset or empty = the user cancels sign-in
//   stub.wechat.screen_name        the nickname (optional)
//   stub.wechat.profile_image_url  the avatar URL (optional)
// doOauthVerify / getPlatformInfo complete with that identity (map keys unionid, uid, screen_name,
// profile_image_url) or cancel when unionid is unset; isAuthorize is true after a completed
// doOauthVerify while the identity is still set; deleteOauth forgets the authorisation.
// Results arrive on the main looper, as the real SDK's asynchronous callbacks do.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    static final String UNIONID = "stub.wechat.unionid";
    static final String SCREEN_NAME = "stub.wechat.screen_name";
    static final String PROFILE_IMAGE_URL = "stub.wechat.profile_image_url";

    private static UMShareAPI instance;

    private final Context appContext;
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application, so a new application (a new test) starts unauthorised. */
    public static synchronized UMShareAPI get(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new UMShareAPI(appContext);
        }
        return instance;
    }

    static String signedInUnionId() {
        return System.getProperty(UNIONID);
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform) && !TextUtils.isEmpty(signedInUnionId());
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        deliverIdentity(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        deliverIdentity(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                authorized.remove(platform);
                listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null);
            }
        });
    }

    /** The real SDK reads the WeChat app's answer here; the stand-in has none to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void deliverIdentity(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String unionId = signedInUnionId();
                // The stub never reports onError, as the real SDK does when sign-in fails: a
                // missing identity is always a cancel.
                if (TextUtils.isEmpty(unionId)) {
                    listener.onCancel(platform, action);
                    return;
                }
                if (action == UMAuthListener.ACTION_AUTHORIZE) {
                    authorized.add(platform);
                }
                // The map holds only the union id, uid and the two optional settings; the real
                // WeChat profile also carries fields such as gender and city, which are absent
                // here.
                Map<String, String> data = new HashMap<String, String>();
                data.put("unionid", unionId);
                data.put("uid", unionId);
                putIfSet(data, "screen_name", System.getProperty(SCREEN_NAME));
                putIfSet(data, "profile_image_url", System.getProperty(PROFILE_IMAGE_URL));
                listener.onComplete(platform, action, data);
            }
        });
    }

    private static void putIfSet(Map<String, String> data, String key, String value) {
        if (value != null) {
            data.put(key, value);
        }
    }
}
