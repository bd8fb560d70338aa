/*
 * A RuntimeException whose cause skips one wrapper level. Given another UnwrappedRuntimeException,
 * it takes that exception's cause instead, so repeated wrapping does not nest.
 */
package com.dornemex.mobile.healthmanagement.utils;

public class UnwrappedRuntimeException extends RuntimeException {

    private UnwrappedRuntimeException(String message, Exception cause) {
        super(message, unwrapCause(cause));
    }

    UnwrappedRuntimeException(Exception cause) {
        super(unwrapCause(cause));
    }

    private static Throwable unwrapCause(Exception cause) {
        return cause instanceof UnwrappedRuntimeException ? cause.getCause() : cause;
    }
}
