/*
 * String key names for app update details: a bundle key, a force-update flag, install URL, release
 * notes and newest and minimum version values.
 */
package com.dornemex.mobile.healthmanagement.constant;

public class UpdateInfo {
    public static final String UPDATE_INFO_BUNDLE = "update_info_bundle";
    public static final String IS_FROCE_UPDATE = "is_froce_update";
    public static final String INSTALL_URL = "install_url";
    public static final String RELEASE_NOTES = "release_notes";
    /**
     * The key text is current_version, not the constant's name.
     */
    public static final String NEWEST_VERSION_NAME = "current_version";
    public static final String NEWEST_VERSION_CODE = "newest_version_code";
    public static final String MINEST_VERSION_CODE = "minest_version_code";
    /**
     * Unlike the other snake_case keys, this one is camel case.
     */
    public static final String MINIMUM_APP_VERSION = "minimumAppVersion";

}
