/*
 * Holds the data of a Login response: two token strings and the user's UserInfoBean, all decoded
 * by Gson.
 */
package com.beldetec.goldbirdmanager.http.bean.user;

/**
 * 登录返回数据
 */
public class LoginBean {
    /*接口令牌*/
    private String devToken;
    /*融云令牌*/
    private String rongYunToken;
    /*用户信息*/
    private UserInfoBean user;

    public String getDevToken() {
        return devToken;
    }

    public String getRongYunToken() {
        return rongYunToken;
    }

    public UserInfoBean getUser() {
        return user;
    }
}
