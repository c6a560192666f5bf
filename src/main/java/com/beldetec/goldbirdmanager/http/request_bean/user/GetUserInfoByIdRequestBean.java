/*
 * Holds the id of the user whose information a request asks for.
 */
package com.beldetec.goldbirdmanager.http.request_bean.user;

/**
 * 获取用户信息请求参数
 */
public class GetUserInfoByIdRequestBean {
    /*用户id*/
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
