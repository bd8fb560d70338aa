// Stand-in for the UMeng social SDK (com.umeng.socialize), which no reachable registry serves:
// the listener that ShareAction reports a share's result to.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
