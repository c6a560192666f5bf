/*
 * Receives results; onFailure returns true to suppress the default alert.
 */
package com.beldetec.goldbirdmanager.http;

import retrofit2.Call;

/**
 * 通用返回重写类
 *
 */
public interface OnHttpResultListener<T> {
    void onResponse(Call<T> call, T result);

    boolean onFailure(Call<T> call, T baseBean, Throwable t);
}
