/*
 * Carries the optional name filter and paging for the member list calls. Through HttpRequest, a
 * null pageNum, pageSize, or memberName is not sent at all.
 */
package com.beldetec.goldbirdmanager.http.request_bean.member;

/**
 * 获取患者列表请求参数
 */
public class GetMembersRequestBean {
    /*患者姓名（模糊查询）*/
    private String memberName;
    /*页码，为空不分页*/
    private Integer pageNum;
    /*每页条数，为空不分页*/
    private Integer pageSize;

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
