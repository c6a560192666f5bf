/*
 * Holds the mobile number that a send-verification-code request targets.
 */
package com.beldetec.goldbirdmanager.http.request_bean.user;

/**
 * 发送验证码请求参数
 */
public class SendVerificationCodeRequestBean {
    /*手机号*/
    private String mobilePhone;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
