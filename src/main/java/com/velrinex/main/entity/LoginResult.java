/*
 * Holds the signed-in user's identity, display details, role and two access tokens from a login or
 * registration call, on top of CommonResult's code and message. Every getter replaces null with
 * "". A failed call that carries no user fields therefore reads as empty strings, not null.
 */
package com.velrinex.main.entity;

/**
 * Signed-in user as returned by login, platform login and registration.
 */
public class LoginResult extends CommonResult {
    private String userId;
    private String nickname;
    private String headPhotoUrl;
    private String userLoginId;
    /**
     * Empty, not null, when absent, so test it with isEmpty before storing or sending it.
     */
    private String accessToken;
    private String rongyunAccessToken;
    /**
     * Compared with UserRoleType values.
     */
    private String roleType;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl == null ? "" : headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public String getUserLoginId() {
        return userLoginId == null ? "" : userLoginId;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    public String getAccessToken() {
        return accessToken == null ? "" : accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRongyunAccessToken() {
        return rongyunAccessToken == null ? "" : rongyunAccessToken;
    }

    public void setRongyunAccessToken(String rongyunAccessToken) {
        this.rongyunAccessToken = rongyunAccessToken;
    }

    public String getRoleType() {
        return roleType == null ? "" : roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }
}
