package com.beldetec.goldbirdmanager.http.bean.chart;

/**
 * 聊天记录
 */
public class GetChatListBean {
    /*发送者id*/
    private int fromUserId;
    /*发送时间，毫秒*/
    private long msgTimestamp;
    /*聊天内容 json，{"content": "..."}*/
    private String content;

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    public void setMsgTimestamp(long msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
