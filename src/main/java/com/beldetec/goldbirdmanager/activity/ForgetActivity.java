/*
 * Resets a password by phone. The code button asks the server to send a verification code to the
 * entered mobile number, and the submit button sends mobile, code and new password in one
 * UpdatePassword request, closing the screen when it succeeds. Both requests go through
 * RetrofitClient with the activity as context, and the three inputs are bound by ButterKnife
 * before initView runs.
 */
package com.beldetec.goldbirdmanager.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.user.SendVerificationCodeRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.user.UpdatePasswordRequestBean;

import retrofit2.Call;

/**
 * 忘记密码：手机验证码重设密码
 */
public class ForgetActivity extends BaseActivity {
    /**
     * Bound in onPostCreate, so these are null before initView.
     */
    @BindView(R.id.editText_mobile)
    EditText editTextMobile;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.editText_password)
    EditText editTextPassword;

    @Override
    public int getContentId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initView() {
        setTitle("忘记密码");
    }

    /**
     * Nothing to load; the screen is driven only by the two buttons.
     */
    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.button_code, R.id.button_submit})
    public void onViewClicked(View view) {
        // Read once for both buttons because each request needs the mobile number.
        String mobile = editTextMobile.getText().toString();
        switch (view.getId()) {
            case R.id.button_code:
                // Only the mobile number is required to request a code; TextUtils.isEmpty treats
                // null and empty as missing but lets whitespace through.
                if (TextUtils.isEmpty(mobile)) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                SendVerificationCodeRequestBean sendVerificationCodeRequestBean = new SendVerificationCodeRequestBean();
                sendVerificationCodeRequestBean.setMobilePhone(mobile);
                RetrofitClient.getInstance().SendVerificationCode(context, new HttpRequest<>(sendVerificationCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        // Success only shows a toast; the user still has to type the received code
                        // into editText_code.
                        Toast.makeText(context, "验证码已发送", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.button_submit:
                String code = editTextCode.getText().toString();
                String password = editTextPassword.getText().toString();
                // All three fields must be non-empty; for example a filled mobile and password
                // with no code stops here with a toast and no request.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "请填写手机号、验证码和新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                UpdatePasswordRequestBean updatePasswordRequestBean = new UpdatePasswordRequestBean();
                updatePasswordRequestBean.setMobilePhone(mobile);
                updatePasswordRequestBean.setVerificationCode(code);
                updatePasswordRequestBean.setNewPassword(password);
                RetrofitClient.getInstance().UpdatePassword(context, new HttpRequest<>(updatePasswordRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        // Closing on success returns to the screen that opened this one.
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }
}
