/*
 * Holds the signed-in account as plain properties: identity strings, the certification status, the
 * default tenant and several yes-or-no flags. The flags are boxed Booleans, so each has three
 * states, and the labels arrive as one JSON string that the reader must parse itself.
 */
package com.dornemex.mobile.healthmanagement.model.response.login;

/**
 * The signed-in account. userLabels is a JSON object of label to CommonAction.
 */
public class UserInfo {
    private String code;
    private String username;
    private String phone;
    private String name;
    private String nickname;
    private String avatar;
    /**
     * Kept as raw JSON text; no parsing happens here, so a malformed value surfaces only in the
     * code that reads it.
     */
    private String userLabels;
    /**
     * Free text here; BindUserInfoDetail holds the same kind of status for a bound member.
     */
    private String certificationStatus;
    private String defaultTenantId;
    /**
     * Boxed, so an absent flag stays null; unboxing it in a condition such as if
     * (info.getIsBindWeixin()) throws NullPointerException, while Boolean.TRUE.equals(...) treats
     * null as false.
     */
    private Boolean isBindWeixin;
    private Boolean isHadBindUser;
    private Boolean isUserInfoPerfect;
    private Boolean isTPLoginBindUsername;
    private Boolean isFirstLogin;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserLabels() {
        return userLabels;
    }

    public void setUserLabels(String userLabels) {
        this.userLabels = userLabels;
    }

    public String getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(String certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getDefaultTenantId() {
        return defaultTenantId;
    }

    public void setDefaultTenantId(String defaultTenantId) {
        this.defaultTenantId = defaultTenantId;
    }

    /**
     * Named getIsX rather than isX, so bean-style introspection derives properties such as
     * isBindWeixin from these accessors; renaming them changes what such mappers bind.
     */
    public Boolean getIsBindWeixin() {
        return isBindWeixin;
    }

    public void setIsBindWeixin(Boolean isBindWeixin) {
        this.isBindWeixin = isBindWeixin;
    }

    public Boolean getIsHadBindUser() {
        return isHadBindUser;
    }

    public void setIsHadBindUser(Boolean isHadBindUser) {
        this.isHadBindUser = isHadBindUser;
    }

    public Boolean getIsUserInfoPerfect() {
        return isUserInfoPerfect;
    }

    public void setIsUserInfoPerfect(Boolean isUserInfoPerfect) {
        this.isUserInfoPerfect = isUserInfoPerfect;
    }

    public Boolean getIsTPLoginBindUsername() {
        return isTPLoginBindUsername;
    }

    public void setIsTPLoginBindUsername(Boolean isTPLoginBindUsername) {
        this.isTPLoginBindUsername = isTPLoginBindUsername;
    }

    public Boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(Boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }
}
