/*
 * A TextView whose every constructor replaces its typeface with an icon font loaded from the app
 * assets, so its characters render as glyphs from that font.
 */
package com.dornemex.mobile.healthmanagement.widget.icontextview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class IconFontTextView extends TextView {

    public IconFontTextView(Context context) {
        super(context);
        applyIconFont(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIconFont(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyIconFont(context);
    }

    /**
     * Loads a new Typeface from the asset on every construction; if the asset is missing,
     * construction fails.
     */
    private void applyIconFont(Context context) {
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "font/iconfont.ttf");
        setTypeface(iconfont);
    }
}
