/*
 * String status values kept as constants, each equal to its constant name.
 */
package com.dornemex.mobile.healthmanagement.constant;

public class CommonStatus {
    public final static String ENABLED = "ENABLED";
    public final static String DISABLED = "DISABLED";
    public final static String DELETED = "DELETED";
}
