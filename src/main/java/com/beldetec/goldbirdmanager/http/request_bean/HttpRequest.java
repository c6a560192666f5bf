package com.beldetec.goldbirdmanager.http.request_bean;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;

/**
 * 网络请求参数包装类
 * 把请求参数对象的每个非空字段按字段名转成地址参数（@QueryMap），文件不放入
 *
 * @param <T> 请求参数类型
 */
public class HttpRequest<T> extends HashMap<String, String> {
    /**
     * @param bean 请求参数对象
     */
    public HttpRequest(T bean) {
        if (bean == null) {
            return;
        }
        // 子类字段优先，父类同名字段不覆盖
        for (Class<?> clazz = bean.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                if (containsKey(field.getName())) {
                    continue;
                }
                Object value = null;
                try {
                    field.setAccessible(true);
                    value = field.get(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (value == null || isFile(value)) {
                    continue;
                }
                put(field.getName(), String.valueOf(value));
            }
        }
    }

    /**
     * 是否是文件或文件集合
     */
    private static boolean isFile(Object value) {
        if (value instanceof File || value instanceof File[]) {
            return true;
        }
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                if (item instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }
}
