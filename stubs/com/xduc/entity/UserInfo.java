/*
 * Stand-in for the channel SDK's account record: the account signed in on the channel stand-in.
 * The fields that the stand-in has no source for are empty.
 */
package com.xduc.entity;

public class UserInfo {

    private final String uid;
    private final String userName;
    private final String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getChannelToken() {
        return "";
    }

    public boolean isStopCreateRole() {
        return false;
    }

    public String getStopCreateTime() {
        return "";
    }

    public String getPlatformPassword() {
        return "";
    }

    public String getPlatformUsername() {
        return "";
    }
}
