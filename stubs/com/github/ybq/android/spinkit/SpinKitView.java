// Stand-in for the SpinKit library's view (com.github.ybq.android.spinkit.SpinKitView), which no
// reachable registry serves: a plain indeterminate ProgressBar, to be given its drawable with
// setIndeterminateDrawable (e.g. style.DoubleBounce). Layouts use it without SpinKit_* attributes.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike SpinKit's view, this reads no SpinKit_* attributes and sets no sprite, so the
        // platform's default spinner stays.
        setIndeterminate(true);
    }
}
