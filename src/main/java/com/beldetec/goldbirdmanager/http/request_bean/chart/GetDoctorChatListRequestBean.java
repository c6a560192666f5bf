/*
 * Carries the patient id for GetDoctorChatList. When left null, HttpRequest sends no parameter for
 * it.
 */
package com.beldetec.goldbirdmanager.http.request_bean.chart;

/**
 * 获取与患者聊过天的医生请求参数
 */
public class GetDoctorChatListRequestBean {
    /*患者id*/
    private Integer memberUserId;

    public void setMemberUserId(Integer memberUserId) {
        this.memberUserId = memberUserId;
    }
}
