// Stand-in for the third-party platform SDK, which is not rebuilt here: a signed-in user.
package com.game.sdk.reconstract.model;

public class User {
    private final String uid;
    private final String nickName;
    private final String sid;
    private final String token;

    public User(String uid, String nickName, String sid, String token) {
        this.uid = uid;
        this.nickName = nickName;
        this.sid = sid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSid() {
        return sid;
    }

    public String getToken() {
        return token;
    }
}
