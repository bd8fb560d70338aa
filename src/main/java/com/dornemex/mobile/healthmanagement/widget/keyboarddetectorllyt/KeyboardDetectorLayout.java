/*
 * A LinearLayout that infers whether the soft keyboard is showing from height changes during its
 * measure pass. It notifies registered listeners in the order they were added, calling each one
 * synchronously from onMeasure.
 */
package com.dornemex.mobile.healthmanagement.widget.keyboarddetectorllyt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class KeyboardDetectorLayout extends LinearLayout {

    private ArrayList<KeyboardListener> listeners = new ArrayList<>();

    public KeyboardDetectorLayout(Context context) {
        super(context);
    }

    public KeyboardDetectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardDetectorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addKeyboardListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Compares the height from the last layout with the height now offered. A change from 1920
        // to 1100 counts as shown, 1100 to 1920 counts as hidden, and equal heights send nothing.
        // Before the first layout getHeight() is 0, so the first non-zero measure reports hidden,
        // and any other height change, such as a rotation, is reported as well.
        int proposedheight = View.MeasureSpec.getSize(heightMeasureSpec); //得到预期的高度
        final int actualHeight = getHeight();
        if (actualHeight > proposedheight) {
            notifyKeyboardShown();
        } else if (actualHeight < proposedheight) {
            notifyKeyboardHidden();
        }
        // Notifications go out before the real measure, while getHeight() still holds the old
        // value.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void notifyKeyboardHidden() {
        for (KeyboardListener keyboardListener : listeners) {
            keyboardListener.onKeyboardHidden();
        }
    }

    private void notifyKeyboardShown() {
        for (KeyboardListener keyboardListener : listeners) {
            keyboardListener.onKeyboardShown();
        }
    }

}
