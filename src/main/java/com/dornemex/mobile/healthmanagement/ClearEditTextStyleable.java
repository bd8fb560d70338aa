/*
 * Exposes the ClearEditText attribute array and the index of its mode attribute from R.styleable;
 * the private constructor keeps the class from being instantiated.
 */
package com.dornemex.mobile.healthmanagement;

/**
 * The ClearEditText styleable read by EditClearView: its one attribute, mode, is an enum
 * (0 = clear button, 1 = password toggle) at index ClearEditText_mode.
 */
public final class ClearEditTextStyleable {

    public static final int[] ClearEditText = R.styleable.ClearEditText;

    public static final int ClearEditText_mode = R.styleable.ClearEditText_mode;

    private ClearEditTextStyleable() {
    }
}
