/*
 * Holds the view so that a delayed post can show the keyboard for it later.
 */
package com.dornemex.mobile.healthmanagement.utils;

import android.view.View;

final class ShowKeyboardRunnable implements Runnable {
    final View view;

    ShowKeyboardRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        KeyboardUtils.showKeyboard(view);
    }
}
