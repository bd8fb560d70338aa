/*
 * Gives each thread its own SimpleDateFormat for parsing, because SimpleDateFormat holds mutable
 * state while it works.
 */
package com.dornemex.mobile.healthmanagement.utils;

import java.text.SimpleDateFormat;

/**
 * Per-thread parser of DateUtils, pattern yyyy-MM-dd HH:mm:ss (also reads a one-digit hour).
 */
final class DateParserThreadLocal extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        // Built lazily the first time a thread calls get(), then reused by that thread.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
