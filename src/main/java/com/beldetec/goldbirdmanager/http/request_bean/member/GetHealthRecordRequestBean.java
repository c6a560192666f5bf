/*
 * Carries the user id for GetHealthRecord. A null id is omitted from the query.
 */
package com.beldetec.goldbirdmanager.http.request_bean.member;

/**
 * 获取健康档案请求参数
 */
public class GetHealthRecordRequestBean {
    /*用户id*/
    private Integer userId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
