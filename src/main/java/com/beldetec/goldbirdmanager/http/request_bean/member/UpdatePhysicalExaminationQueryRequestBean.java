/*
 * Holds only the user id, which UpdatePhysicalExamination takes separately from its body bean.
 */
package com.beldetec.goldbirdmanager.http.request_bean.member;

/**
 * 修改体检信息请求参数（地址参数）
 */
public class UpdatePhysicalExaminationQueryRequestBean {
    /*用户id*/
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
