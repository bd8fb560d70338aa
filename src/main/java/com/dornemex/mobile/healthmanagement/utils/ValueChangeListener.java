package com.dornemex.mobile.healthmanagement.utils;

/**
 * Told when the value of a NumberPickerView changes.
 */
public interface ValueChangeListener {
    /**
     * NumberPickerView calls this only after a drag, and only when oldVal and newVal differ.
     */
    void onValueChange(NumberPickerView picker, int oldVal, int newVal);
}
