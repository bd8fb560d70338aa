/*
 * Describes an available release: its version code and name, a minimum version as code and name,
 * the installer address and the release notes. The int codes compare directly with the int that
 * AppUtils.getVersionCode returns, while the version names are free text.
 */
package com.dornemex.mobile.healthmanagement.model.response.appupdate;

public class CheckAppUpdateInfo {
    private int versionCode;
    private String version;
    /**
     * For example, with minimumAppVersionCode 12 an installed versionCode of 10 is below it and 12
     * is not; both codes are ints that read 0 when unset.
     */
    private int minimumAppVersionCode;
    private String minimumAppVersion;
    private String installUrl;
    private String releaseNotes;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getMinimumAppVersionCode() {
        return minimumAppVersionCode;
    }

    public void setMinimumAppVersionCode(int minimumAppVersionCode) {
        this.minimumAppVersionCode = minimumAppVersionCode;
    }

    public String getMinimumAppVersion() {
        return minimumAppVersion;
    }

    public void setMinimumAppVersion(String minimumAppVersion) {
        this.minimumAppVersion = minimumAppVersion;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public void setReleaseNotes(String releaseNotes) {
        this.releaseNotes = releaseNotes;
    }
}
