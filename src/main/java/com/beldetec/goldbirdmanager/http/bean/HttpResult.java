package com.beldetec.goldbirdmanager.http.bean;

/**
 * 网络请求返回结果
 *
 * @param <T> 数据类型
 */
public class HttpResult<T> {
    /*错误码，0 成功，2000 登录过期*/
    private int errCode;
    /*提示信息*/
    private String message;
    /*数据*/
    private T data;

    /**
     * 请求是否成功
     */
    public boolean isSucceed() {
        return errCode == 0;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
