/*
 * Shows and edits the signed-in user's profile. initData fetches it by the saved user id and fills
 * the avatar and five text rows. Tapping a row opens a text or choice dialog, and save sends the
 * chosen value as a single-field update. The avatar is picked from images, copied to a cache file
 * and uploaded, and then the whole profile is reloaded.
 */
package com.beldetec.goldbirdmanager.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.ApiService;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdateUserInfoRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbirdmanager.utils.FileUtil;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

import retrofit2.Call;

/**
 * 个人信息：头像、姓名、性别、生日、科室、职称，点击各行修改
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    @BindView(R.id.imageView_head)
    ImageView imageViewHead;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    @BindView(R.id.textView_birthday)
    TextView textViewBirthday;
    @BindView(R.id.textView_department)
    TextView textViewDepartment;
    @BindView(R.id.textView_grade)
    TextView textViewGrade;

    @Override
    public int getContentId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        setTitle("个人信息");
    }

    @Override
    public void initData() {
        GetUserInfoByIdRequestBean getUserInfoByIdRequestBean = new GetUserInfoByIdRequestBean();
        // The id saved at login selects whose profile is shown.
        getUserInfoByIdRequestBean.setUserId(SharedPreferencesUtil.getUserId());
        RetrofitClient.getInstance().GetUserInfoById(context, new HttpRequest<>(getUserInfoByIdRequestBean), new OnHttpResultListener<HttpResult<UserInfoBean>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                UserInfoBean userInfoBean = response.getData();
                // The avatar URL is the image base URL with the returned picture path appended.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic()).into(imageViewHead);
                textViewName.setText(userInfoBean.getName());
                textViewSex.setText(userInfoBean.getSex());
                textViewBirthday.setText(userInfoBean.getBirthday());
                textViewDepartment.setText(userInfoBean.getDepartment());
                textViewGrade.setText(userInfoBean.getGrade());
            }

            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        // Returning from the picker must not reload; the avatar refresh happens after the upload
        // instead.
        return false;
    }

    /**
     * Name, sex, birthday and head react to their rows, while department and grade react to their
     * text views.
     */
    @OnClick({R.id.linearLayout_head, R.id.linearLayout_name, R.id.linearLayout_sex, R.id.linearLayout_birthday,
            R.id.textView_department, R.id.textView_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_head:
                // The result arrives in onActivityResult with REQUEST_PICK_IMAGE.
                startActivityForResult(FileUtil.getPickImageIntent(), REQUEST_PICK_IMAGE);
                break;
            case R.id.linearLayout_name:
                showEditDialog("姓名", textViewName);
                break;
            case R.id.linearLayout_sex:
                showSexDialog();
                break;
            case R.id.linearLayout_birthday:
                showEditDialog("生日", textViewBirthday);
                break;
            case R.id.textView_department:
                showEditDialog("科室", textViewDepartment);
                break;
            case R.id.textView_grade:
                showEditDialog("职称", textViewGrade);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a cancelled pick or an intent without a content Uri is ignored.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked Uri is turned into a cache File that the upload takes; null means the copy
        // failed and nothing is sent.
        File file = FileUtil.copyToCache(context, data.getData());
        if (file == null) {
            return;
        }
        RetrofitClient.getInstance().UpdateUserAvatar(context, file, new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                // Reloads the full profile so the new avatar URL from the server is shown.
                initData();
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                return false;
            }
        });
    }

    private void showEditDialog(String title, final TextView textView) {
        final EditText editText = new EditText(context);
        // The dialog starts with the row's current text, and the same TextView is passed on to
        // save, which uses it to pick the field.
        editText.setText(textView.getText());
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        save(textView, editText.getText().toString());
                    }
                })
                .show();
    }

    private void showSexDialog() {
        final String[] sexes = {"男", "女"};
        new AlertDialog.Builder(context)
                .setTitle("性别")
                .setItems(sexes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index, 0 or 1, so the saved value is one of these
                        // two strings.
                        save(textViewSex, sexes[which]);
                    }
                })
                .show();
    }

    /**
     * 保存一项资料，成功后显示新值
     */
    private void save(final TextView textView, final String value) {
        // Only the field matching textView is set; the others are left unset in the request.
        UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
        updateUserInfoRequestBean.setUserId(SharedPreferencesUtil.getUserId());
        // The row is matched by identity; any TextView other than the first four falls to grade,
        // for example textViewGrade itself.
        if (textView == textViewName) {
            updateUserInfoRequestBean.setName(value);
        } else if (textView == textViewSex) {
            updateUserInfoRequestBean.setSex(value);
        } else if (textView == textViewBirthday) {
            updateUserInfoRequestBean.setBirthday(value);
        } else if (textView == textViewDepartment) {
            updateUserInfoRequestBean.setDepartment(value);
        } else {
            updateUserInfoRequestBean.setGrade(value);
        }
        RetrofitClient.getInstance().UpdateUserInfo(context, null, new HttpRequest<>(updateUserInfoRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                // The row changes only after a successful response, so a failed save keeps the old
                // text.
                textView.setText(value);
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                return false;
            }
        });
    }
}
