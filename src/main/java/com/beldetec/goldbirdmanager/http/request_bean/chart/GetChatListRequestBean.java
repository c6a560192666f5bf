/*
 * Carries the sender, receiver, and paging for GetChatList. The page defaults to 1 and the size to
 * 10, so both are sent unless changed. After two addPage calls, pageNumber is 3.
 */
package com.beldetec.goldbirdmanager.http.request_bean.chart;

/**
 * 获取聊天记录请求参数
 */
public class GetChatListRequestBean {
    /*发送者id*/
    private Integer fromUserId;
    /*接收者id*/
    private Integer toUserId;
    /*页码，从 1 开始*/
    private Integer pageNumber = 1;
    /*每页条数*/
    private Integer pageSize = 10;

    /**
     * 下一页
     */
    public void addPage() {
        pageNumber = pageNumber + 1;
    }

    /**
     * 上一页
     */
    public void subtractPage() {
        // Callers must only call this while pageNumber is above 1, since 1 - 1 gives 0.
        pageNumber = pageNumber - 1;
    }

    /**
     * 回到第一页
     */
    public void toFirstPage() {
        pageNumber = 1;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
