/*
 * Serializable holder of the id and display name of the user that a chat screen opens with.
 */
package com.beldetec.goldbirdmanager.intent;

import java.io.Serializable;

/**
 * 打开聊天界面的参数
 */
public class ChatIntent implements Serializable {
    /**
     * A primitive int, so an id that was never set reads as 0.
     */
    private int userId;

    private String userName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
