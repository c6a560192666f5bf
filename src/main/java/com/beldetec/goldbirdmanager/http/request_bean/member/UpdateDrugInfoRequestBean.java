/*
 * Carries the user id and drug text for UpdateDrugInfo. An empty drugInfo string is still sent,
 * while null is omitted.
 */
package com.beldetec.goldbirdmanager.http.request_bean.member;

/**
 * 修改用药信息请求参数
 */
public class UpdateDrugInfoRequestBean {
    /*用户id*/
    private Integer userId;
    /*用药信息*/
    private String drugInfo;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setDrugInfo(String drugInfo) {
        this.drugInfo = drugInfo;
    }
}
