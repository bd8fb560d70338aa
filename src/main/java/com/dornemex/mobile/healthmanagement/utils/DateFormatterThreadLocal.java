/*
 * Gives each thread its own SimpleDateFormat for formatting, because SimpleDateFormat holds
 * mutable state while it works.
 */
package com.dornemex.mobile.healthmanagement.utils;

import java.text.SimpleDateFormat;

/**
 * Per-thread formatter of DateUtils, pattern yyyy-MM-dd HH:mm:ss.
 */
final class DateFormatterThreadLocal extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        // Runs once per thread, on that thread's first get().
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
