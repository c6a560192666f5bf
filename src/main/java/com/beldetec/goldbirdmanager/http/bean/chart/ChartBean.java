/*
 * Holds a single content string, exposed through getContent only.
 */
package com.beldetec.goldbirdmanager.http.bean.chart;

/**
 * 聊天内容
 */
public class ChartBean {
    /*内容*/
    private String content;

    public String getContent() {
        return content;
    }
}
