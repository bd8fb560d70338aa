// Stand-in for the UMeng social SDK (com.umeng.socialize), which no reachable registry serves:
// the listener that UMShareAPI reports sign-in results to.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    int ACTION_AUTHORIZE = 0;
    int ACTION_DELETE = 1;
    int ACTION_GET_PROFILE = 2;

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
