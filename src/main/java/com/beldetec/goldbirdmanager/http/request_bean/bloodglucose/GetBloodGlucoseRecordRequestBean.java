/*
 * Carries the filter for GetBloodGlucoseRecord: a user id, a millisecond time range, and a maximum
 * count. When wrapped in HttpRequest, any field left null is simply not sent.
 */
package com.beldetec.goldbirdmanager.http.request_bean.bloodglucose;

/**
 * 获取血糖记录请求参数
 */
public class GetBloodGlucoseRecordRequestBean {
    /*用户id*/
    private Integer userId;
    /*开始时间，毫秒*/
    private Long startDate;
    /*结束时间，毫秒*/
    private Long endDate;
    /*最多条数*/
    private Integer pageSize;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
