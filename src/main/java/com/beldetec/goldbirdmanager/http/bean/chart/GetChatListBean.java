/*
 * Holds one chat message decoded by Gson from GetChatList. content is kept as a raw string and is
 * not parsed here.
 */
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

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    public String getContent() {
        return content;
    }
}
