/*
 * Wraps a Retrofit callback so that one object can show an optional progress dialog, hide it when
 * the reply or a transport failure arrives, and pass the outcome to an OnHttpResultListener. Only
 * a body whose isSucceed() holds goes to the listener's onResponse. Every other outcome goes to
 * onFailure first, and the wrapper shows its own alert dialogs only when that returns false. Error
 * bodies of non-2xx replies are parsed with Gson as HttpResult, so server messages still reach the
 * listener. The listener has to be set with setOnHttpResultListener before the call completes,
 * because every path calls it without a null check.
 */
package com.beldetec.goldbirdmanager.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetec.goldbirdmanager.activity.LauncherActivity;
import com.beldetec.goldbirdmanager.activity.LoginActivity;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调包装类
 *
 */

public class CallbackCommon<T extends HttpResult> implements Callback<T> {
    /**
     * Used to build every dialog and, when it is a LauncherActivity, to finish that screen.
     */
    private Context context = null;
    /**
     * Created on the first showProgressDialog call and reused after that, so later calls only
     * change its message.
     */
    private ProgressDialog progressDialog = null;
    private OnHttpResultListener<T> onHttpResultListener = null;

    /**
     * With a null message no progress dialog is shown.
     */
    public CallbackCommon(Context context) {
        this(context, null);
    }

    /**
     * @param context 当前上下文
     * @param message 请求等待说明
     */
    public CallbackCommon(Context context, String message) {
        this.context = context;
        // A null or empty message skips the dialog, so the request runs without a visible wait.
        if (!TextUtils.isEmpty(message)) {
            showProgressDialog(message);
        }
    }

    /**
     * 显示 ProgressDialog
     *
     * @param message 内容
     */
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            // The back key can dismiss the dialog, but nothing here cancels the request when that
            // happens.
            progressDialog.setCancelable(true);
        }

        progressDialog.setMessage(message);

        // Lets a second call just update the text of a dialog that is already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏 ProgressDialog
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Runs before any branch, so the spinner is gone whatever the outcome.
        dismissProgressDialog();
        if (response.isSuccessful()) {
            // 获取返回结果
            T result = response.body();
            if (result != null) {
                // 请求成功
                if (result.isSucceed()) {
                    onHttpResultListener.onResponse(call, result);
                } else {
                    // The listener returns true if it handled the failure itself; false lets
                    // doFailure show the server's message.
                    if (!onHttpResultListener.onFailure(call, result, null)) {
                        doFailure(result);
                    }
                }
            } else {
                // A 2xx reply with no body is handled the same way as a network error.
                if (!onHttpResultListener.onFailure(call, null, null)) {
                    toastError();
                }
            }
        } else {
            try {
                // 对response.errorBody()进行转换
                String errorString = new String(response.errorBody().bytes());
                // Parsed as HttpResult<?> because the payload type of an error body is unknown;
                // doFailure needs only the error code and the message.
                TypeToken<HttpResult<?>> typeToken = new TypeToken<HttpResult<?>>() {
                };
                HttpResult result = new Gson().fromJson(errorString, typeToken.getType());
                if (result != null) {
                    if (!onHttpResultListener.onFailure(call, (T) result, null)) {
                        doFailure((T) result);
                    }
                } else {
                    // Reached when Gson yields null, for example for an empty error body.
                    if (!onHttpResultListener.onFailure(call, null, null)) {
                        toastError();
                    }
                }
            } catch (Exception e) {
                // An unreadable or non-JSON error body, or a missing one, ends up at the generic
                // network alert.
                e.printStackTrace();
                if (!onHttpResultListener.onFailure(call, null, null)) {
                    toastError();
                }
            }

        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissProgressDialog();
        // Transport failures such as timeouts pass the Throwable with a null result.
        if (!onHttpResultListener.onFailure(call, null, t)) {
            toastError();
        }
    }

    /**
     * 请求失败后统一处理
     */
    private void doFailure(T baseModel) {
        // No dialog is built once the Activity is finishing or destroyed.
        if (isScreenClosed()) {
            return;
        }
        switch (baseModel.getErrCode()) {
            // Code 2000 clears the login flag and opens the login screen after the user confirms;
            // any other code only shows the message.
            case 2000:
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage(baseModel.getMessage());
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferencesUtil.setIsLogin(false);
                        LoginActivity.start(context);
                    }
                });
                builder.show();
                break;
            default:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setTitle("提示");
                builder1.setMessage(baseModel.getMessage());
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On the launcher screen, confirming the alert closes that screen; other
                        // screens stay open.
                        if (context instanceof LauncherActivity) {
                            ((LauncherActivity) context).finish();
                        }
                    }
                });
                builder1.show();
                break;
        }

    }

    /**
     * 界面已关闭时不能再弹框
     */
    private boolean isScreenClosed() {
        // A context that is not an Activity never counts as closed.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /**
     * 错误提示
     */
    private void toastError() {
        if (isScreenClosed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("请检查网络状态");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Finishing in onDismiss rather than in the button handler covers the button, the back key
        // and any other way the alert closes.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (context instanceof LauncherActivity) {
                    ((LauncherActivity) context).finish();
                }
            }
        });
        builder.show();
    }

    /**
     * 设置网络回调
     */
    public void setOnHttpResultListener(final OnHttpResultListener<T> onHttpResultListener) {
        // Replaces any earlier listener; only the last one set receives results.
        this.onHttpResultListener = onHttpResultListener;
    }
}
