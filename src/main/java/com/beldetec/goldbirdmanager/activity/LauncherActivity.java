/*
 * Decides where to go at start-up. Without a saved login it opens MainActivity at once. With one,
 * it logs in again using the stored user type, account and password, saves the returned tokens and
 * user details, and then opens MainActivity.
 */
package com.beldetec.goldbirdmanager.activity;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.user.LoginBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.user.LoginRequestBean;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import retrofit2.Call;

/**
 * 启动页：已登录时用保存的账号重新登录以刷新令牌，然后进入主界面
 */
public class LauncherActivity extends BaseActivity {

    @Override
    public int getContentId() {
        return R.layout.activity_launcher;
    }

    /**
     * No views to set up; the layout is only shown while the login runs.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Both paths here call finish after goActivity, so back from MainActivity does not return
        // to this screen.
        if (!SharedPreferencesUtil.getIsLogin()) {
            goActivity(MainActivity.class);
            finish();
            return;
        }

        LoginRequestBean loginRequestBean = new LoginRequestBean();
        // The request is rebuilt entirely from values saved in preferences.
        loginRequestBean.setUserType(SharedPreferencesUtil.getLastUserType());
        loginRequestBean.setMobileOrAccount(SharedPreferencesUtil.getUserName());
        loginRequestBean.setPassword(SharedPreferencesUtil.getUserPass());

        // 失败时由 CallbackCommon 的对话框关闭本界面
        RetrofitClient.getInstance().Login(context, new HttpRequest<>(loginRequestBean), new OnHttpResultListener<HttpResult<LoginBean>>() {
            @Override
            public void onResponse(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> response) {
                // Stored before goActivity so MainActivity reads the new tokens, user id and
                // mobile.
                LoginBean data = response.getData();
                SharedPreferencesUtil.setAccessToken(data.getDevToken());
                SharedPreferencesUtil.setRongToken(data.getRongYunToken());
                SharedPreferencesUtil.setUserId(data.getUser().getUserId());
                SharedPreferencesUtil.setMobile(data.getUser().getMobile());
                goActivity(MainActivity.class);
                finish();
            }

            @Override
            public boolean onFailure(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> errorResponse, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        // A return from the background should not start a second login.
        return false;
    }
}
