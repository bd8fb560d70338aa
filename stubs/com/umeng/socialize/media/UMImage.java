// Stand-in for the UMeng social SDK (com.umeng.socialize), which no reachable registry serves:
// an image (by URL) attached to a share.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String imageUrl;

    /**
     * Only the URL constructor exists in this stub and the Context is ignored; the real class also
     * accepts a File, a Bitmap or a drawable resource id.
     */
    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String toUrl() {
        return imageUrl;
    }
}
