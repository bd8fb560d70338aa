// Stand-in for the UMeng social SDK (com.umeng.socialize), which no reachable registry serves:
// the platforms the app signs in with (WEIXIN) and shares to (WEIXIN, WEIXIN_CIRCLE).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only the two WeChat platforms exist in this stub; the real enum has many more, such as QQ
     * and SINA.
     */
    WEIXIN,
    WEIXIN_CIRCLE
}
