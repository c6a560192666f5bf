/*
 * Flattens a request bean into a String-to-String map that RetrofitClient passes to ApiService as
 * query parameters. For example, a GetChatListRequestBean with only fromUserId = 5 gives
 * {fromUserId=5, pageNumber=1, pageSize=10}.
 */
package com.beldetec.goldbirdmanager.http.request_bean;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/**
 * 网络请求参数包装类：请求参数对象的每个非空字段按字段名放入地址参数（@QueryMap），文件不放入
 *
 * @param <T> 请求参数类型
 */
public class HttpRequest<T> extends HashMap<String, String> {
    public HttpRequest(T bean) {
        for (Field field : bean.getClass().getDeclaredFields()) {
            // Static fields and File fields are skipped. Only fields declared on the bean's own
            // class are read, not inherited ones.
            if (Modifier.isStatic(field.getModifiers()) || field.getType() == File.class) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(bean);
                // Null fields are left out, while an empty string is still sent. String.valueOf
                // writes a Double 65.0 as "65.0".
                if (value != null) {
                    put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
