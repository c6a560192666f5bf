/*
 * Holds the old and new passwords for a password-change request; both are plain strings set
 * through setters without any check.
 */
package com.beldetec.goldbirdmanager.http.request_bean.user;

/**
 * 修改密码请求参数
 */
public class ChangePasswordRequestBean {
    /*原密码*/
    private String oldPassword;
    /*新密码*/
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
