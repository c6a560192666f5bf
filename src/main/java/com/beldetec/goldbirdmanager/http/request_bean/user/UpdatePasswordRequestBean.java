/*
 * Holds the mobile number, the verification code sent to it and the new password for a reset by
 * code; each value is set on its own through its setter.
 */
package com.beldetec.goldbirdmanager.http.request_bean.user;

/**
 * 验证码重置密码请求参数
 */
public class UpdatePasswordRequestBean {
    /*手机号*/
    private String mobilePhone;
    /*验证码*/
    private String verificationCode;
    /*新密码*/
    private String newPassword;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
