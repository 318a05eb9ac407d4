package com.vstargame.account.po;

/** Stand-in for the publisher SDK's signed-in user. */
public class MobUser {

    private final String userid;
    private final String token;

    public MobUser(String userid, String token) {
        this.userid = userid;
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }
}
