/*
 * Holds the user id sent with a request to upload case photos, set through its single setter.
 */
package com.beldetec.goldbirdmanager.http.request_bean.member;

/**
 * 上传病例照片请求参数
 */
public class UploadCasesOfPhotosRequestBean {
    /*用户id*/
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
