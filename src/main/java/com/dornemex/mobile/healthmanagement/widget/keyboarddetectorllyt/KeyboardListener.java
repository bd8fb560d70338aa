/*
 * Callbacks for the keyboard state changes that KeyboardDetectorLayout infers from its height.
 */
package com.dornemex.mobile.healthmanagement.widget.keyboarddetectorllyt;

public interface KeyboardListener {

    void onKeyboardShown();

    void onKeyboardHidden();

}
