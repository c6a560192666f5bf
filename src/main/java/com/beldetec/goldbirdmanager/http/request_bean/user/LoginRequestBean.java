/*
 * Holds the login form's user type, mobile number or account, and password, each behind a getter
 * and setter pair with no validation.
 */
package com.beldetec.goldbirdmanager.http.request_bean.user;

/**
 * 登录请求参数
 */
public class LoginRequestBean {
    /*doctor、drugstore、attache*/
    private String userType;
    /*手机号或账号*/
    private String mobileOrAccount;
    /*密码*/
    private String password;

    public String getUserType() {
        return userType;
    }

    /**
     * Stores the value as given; the field comment lists doctor, drugstore and attache, but
     * nothing here enforces that set.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getMobileOrAccount() {
        return mobileOrAccount;
    }

    public void setMobileOrAccount(String mobileOrAccount) {
        this.mobileOrAccount = mobileOrAccount;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
