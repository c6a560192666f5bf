/*
 * Collects an account and password, lets the user pick one of three login types (doctor,
 * drugstore, attache) and posts them through RetrofitClient.Login. initView restores the last
 * account name and type from SharedPreferencesUtil and puts the choice badge on the matching type.
 * The type rows, the restored type and the login click all write into the shared loginRequestBean.
 * On a successful response the tokens, password, user id, mobile and login flag are stored and
 * MainActivity is opened; MainActivity later reads the saved type, token and flag. initData shows
 * the agreement dialog until it has been accepted.
 */
package com.beldetec.goldbirdmanager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.dialog.DealAndPolicyDialogFragment;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.user.LoginBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.user.LoginRequestBean;
import com.beldetec.goldbirdmanager.utils.BackUtil;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import retrofit2.Call;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.editText_mobileOrAccount)
    EditText editTextMobileOrAccount;
    @BindView(R.id.editText_password)
    EditText editTextPassword;
    @BindView(R.id.imageView_hide)
    ImageView imageViewHide;
    /**
     * Badge views for the three login types. They are not bound by annotation but looked up in
     * initView, so they stay null until it runs. Each type switch shows the badge on one view and
     * hides it on the other two.
     */
    BGABadgeImageView imageViewTypeDoctor;
    BGABadgeImageView imageViewTypeDrugstore;
    BGABadgeImageView imageViewTypeAttache;

    /**
     * Shared request built in initView. The type rows set its user type and the login click sets
     * the account and password, so it must exist before any click is handled.
     */
    private LoginRequestBean loginRequestBean = null;


    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Overrides without calling super, so the default back behaviour of finishing the activity
     * does not run; BackUtil.pressHome handles the key instead.
     */
    @Override
    public void onBackPressed() {
        BackUtil.pressHome(this);
    }

    @Override
    public void initView() {
        editTextMobileOrAccount.setText(SharedPreferencesUtil.getUserName());


        imageViewTypeDoctor = findViewById(R.id.imageView_type_doctor);
        imageViewTypeDrugstore = findViewById(R.id.imageView_type_drugstore);
        imageViewTypeAttache = findViewById(R.id.imageView_type_attache);

        // Created before the saved type is restored, because every branch below writes the type
        // into it.
        loginRequestBean = new LoginRequestBean();
        // 按照保存的上次的用户类型匹配
        if (TextUtils.isEmpty(SharedPreferencesUtil.getLastUserType())) {
            // With no saved type, doctor is the default choice.
            loginRequestBean.setUserType("doctor");
            imageViewTypeDoctor.showDrawableBadge(BitmapFactory.decodeResource(getResources(), R.drawable.ic_type_choose));
            imageViewTypeDrugstore.hiddenBadge();
            imageViewTypeAttache.hiddenBadge();
        } else {
            // A saved value other than the three known types matches no case. That leaves the
            // bean's type unset by this method and the badges unchanged, and the login click's
            // type check handles it.
            switch (SharedPreferencesUtil.getLastUserType()) {
                case "doctor":
                    loginRequestBean.setUserType("doctor");
                    imageViewTypeDoctor.showDrawableBadge(BitmapFactory.decodeResource(getResources(), R.drawable.ic_type_choose));
                    imageViewTypeDrugstore.hiddenBadge();
                    imageViewTypeAttache.hiddenBadge();
                    break;
                case "drugstore":
                    loginRequestBean.setUserType("drugstore");
                    imageViewTypeDoctor.hiddenBadge();
                    imageViewTypeDrugstore.showDrawableBadge(BitmapFactory.decodeResource(getResources(), R.drawable.ic_type_choose));
                    imageViewTypeAttache.hiddenBadge();
                    break;
                case "attache":
                    loginRequestBean.setUserType("attache");
                    imageViewTypeDoctor.hiddenBadge();
                    imageViewTypeDrugstore.hiddenBadge();
                    imageViewTypeAttache.showDrawableBadge(BitmapFactory.decodeResource(getResources(), R.drawable.ic_type_choose));
                    break;
            }
        }

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initData() {
        // Shown on each initData call while the agreement flag is unset. setCancelable(false)
        // stops the back key or an outside tap from dismissing it.
        if (!SharedPreferencesUtil.isAgreeDealAndPolicy()) {
            DealAndPolicyDialogFragment dealAndPolicyDialogFragment = new DealAndPolicyDialogFragment();
            dealAndPolicyDialogFragment.setCancelable(false);
            dealAndPolicyDialogFragment.show(getSupportFragmentManager(), "dealAndPolicy");
        }

    }

    @OnClick({R.id.button_login, R.id.textView_forget,
            R.id.relativeLayout_type_doctor, R.id.relativeLayout_type_drugstore, R.id.relativeLayout_type_attache,
            R.id.imageView_hide, R.id.imageView_close, R.id.textView_deal, R.id.textView_policy})
    public void onViewClicked(View view) {
        // Single handler for every click wired in LoginActivity_ViewBinding; the clicked view's id
        // selects the action.
        switch (view.getId()) {
            case R.id.imageView_close:
                finish();
                break;
            case R.id.relativeLayout_type_doctor:
                // Choosing a type only updates the bean and the badges. It is saved to preferences
                // only when a login attempt passes validation.
                loginRequestBean.setUserType("doctor");
                imageViewTypeDoctor.showDrawableBadge(BitmapFactory.decodeResource(getResources(), R.drawable.ic_type_choose));
                imageViewTypeDrugstore.hiddenBadge();
                imageViewTypeAttache.hiddenBadge();
                break;
            case R.id.relativeLayout_type_drugstore:
                loginRequestBean.setUserType("drugstore");
                imageViewTypeDoctor.hiddenBadge();
                imageViewTypeDrugstore.showDrawableBadge(BitmapFactory.decodeResource(getResources(), R.drawable.ic_type_choose));
                imageViewTypeAttache.hiddenBadge();
                break;
            case R.id.relativeLayout_type_attache:
                loginRequestBean.setUserType("attache");
                imageViewTypeDoctor.hiddenBadge();
                imageViewTypeDrugstore.hiddenBadge();
                imageViewTypeAttache.showDrawableBadge(BitmapFactory.decodeResource(getResources(), R.drawable.ic_type_choose));
                break;
            case R.id.imageView_hide:
                // The tag records visibility: null means the password is masked and true means it
                // is shown. Each click flips the icon, the input type and the tag together.
                if (imageViewHide.getTag() == null) {
                    imageViewHide.setImageResource(R.drawable.ic_password_show);
                    editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imageViewHide.setTag(true);
                } else {
                    imageViewHide.setImageResource(R.drawable.ic_password_hide);
                    editTextPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imageViewHide.setTag(null);
                }
                //光标 点到最后
                if (editTextPassword.hasFocus()) {
                    Editable etext = editTextPassword.getText();
                    Selection.setSelection(etext, etext.length());
                }
                break;
            case R.id.button_login:
                loginRequestBean.setMobileOrAccount(editTextMobileOrAccount.getText().toString());
                loginRequestBean.setPassword(editTextPassword.getText().toString());
                // Both fields must be non-empty. TextUtils.isEmpty only tests for null or zero
                // length, so text made only of spaces passes.
                if (TextUtils.isEmpty(loginRequestBean.getMobileOrAccount()) || TextUtils.isEmpty(loginRequestBean.getPassword())) {
                    Toast.makeText(context, "请输入手机号或密码", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(loginRequestBean.getUserType())) {
                        Toast.makeText(context, "请选择登录身份", Toast.LENGTH_SHORT).show();
                    } else {
                        // Account and type are saved before the request, so they are restored on
                        // the next visit even if the login fails. The type saved here is what
                        // MainActivity uses to choose the friends fragment.
                        SharedPreferencesUtil.setUserName(editTextMobileOrAccount.getText().toString());
                        SharedPreferencesUtil.setLastUserType(loginRequestBean.getUserType());

                        RetrofitClient.getInstance().Login(context, new HttpRequest<>(loginRequestBean), new OnHttpResultListener<HttpResult<LoginBean>>() {
                            @Override
                            public void onResponse(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> response) {
                                // Stores the session before setting the login flag. MainActivity
                                // uses the Rong token to connect and the flag to decide whether to
                                // send the user back to this screen.
                                LoginBean data = response.getData();
                                SharedPreferencesUtil.setAccessToken(data.getDevToken());
                                SharedPreferencesUtil.setRongToken(data.getRongYunToken());
                                // 登录成功后才保存密码，供启动页重新登录
                                SharedPreferencesUtil.setUserPass(loginRequestBean.getPassword());
                                UserInfoBean userInfoBean = data.getUser();
                                SharedPreferencesUtil.setUserId(userInfoBean.getUserId());
                                SharedPreferencesUtil.setMobile(userInfoBean.getMobile());
                                SharedPreferencesUtil.setIsLogin(true);
                                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                                goActivity(MainActivity.class);
                            }

                            // Does nothing here except return false; what that value means is
                            // defined by OnHttpResultListener.
                            @Override
                            public boolean onFailure(Call<HttpResult<LoginBean>> call, HttpResult<LoginBean> errorResponse, Throwable t) {
                                return false;
                            }
                        });
                    }
                }
                break;
            case R.id.textView_deal:
                goActivity(DealActivity.class);
                break;
            case R.id.textView_policy:
                goActivity(PolicyActivity.class);
                break;
            case R.id.textView_forget:
                goActivity(ForgetActivity.class);
                break;
        }
    }
}
