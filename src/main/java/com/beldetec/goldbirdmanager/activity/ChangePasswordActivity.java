/*
 * Lets the user change their password. Each of the three password boxes has an eye icon that
 * switches its text between masked and visible. The change button checks that the two new entries
 * match, then sends the old and new passwords through RetrofitClient.ChangePassword. The view
 * binding routes every click to the single handler onViewClicked. Each icon keeps its visibility
 * state in its own view tag rather than in a field, and a successful reply shows a toast and
 * closes the screen.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.user.ChangePasswordRequestBean;

import retrofit2.Call;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * For each eye icon, a null tag means its paired field is masked and a non-null tag means the
     * text is shown.
     */
    @BindView(R.id.imageView_hide_old)
    ImageView imageViewHideOld;
    @BindView(R.id.imageView_hide_new)
    ImageView imageViewHideNew;
    @BindView(R.id.imageView_hide_new_again)
    ImageView imageViewHideNewAgain;
    @BindView(R.id.editText_oldPassword)
    EditText editTextOldPassword;
    @BindView(R.id.editText_newPassword)
    EditText editTextNewPassword;
    @BindView(R.id.editText_newPassword_again)
    EditText editTextNewPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("修改密码");
    }


    @Override
    public void initData() {

    }

    @OnClick({R.id.button_change, R.id.imageView_hide_new, R.id.imageView_hide_new_again, R.id.imageView_hide_old})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_hide_new:
                // A null tag means the field is masked, so this branch reveals the text and sets
                // the tag to true. The next click then takes the else branch and masks it again.
                if (imageViewHideNew.getTag() == null) {
                    imageViewHideNew.setImageResource(R.drawable.ic_password_show);
                    // The variation flag is OR-ed with TYPE_CLASS_TEXT, because a variation alone
                    // carries no input class.
                    editTextNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageViewHideNew.setTag(true);
                } else {
                    imageViewHideNew.setImageResource(R.drawable.ic_password_hide);
                    editTextNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageViewHideNew.setTag(null);
                }
                // After the input type changes, a focused field gets its cursor placed after the
                // last character, so typing carries on at the end. For example, with 8 characters
                // typed the selection becomes 8.
                if (editTextNewPassword.hasFocus()) {
                    Editable editable = editTextNewPassword.getText();
                    Selection.setSelection(editable, editable.length());
                }
                break;
            // Same toggle as above, for the repeated new-password field.
            case R.id.imageView_hide_new_again:
                if (imageViewHideNewAgain.getTag() == null) {
                    imageViewHideNewAgain.setImageResource(R.drawable.ic_password_show);
                    editTextNewPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageViewHideNewAgain.setTag(true);
                } else {
                    imageViewHideNewAgain.setImageResource(R.drawable.ic_password_hide);
                    editTextNewPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageViewHideNewAgain.setTag(null);
                }
                if (editTextNewPasswordAgain.hasFocus()) {
                    Editable editable = editTextNewPasswordAgain.getText();
                    Selection.setSelection(editable, editable.length());
                }
                break;
            // Same toggle, for the old-password field.
            case R.id.imageView_hide_old:
                if (imageViewHideOld.getTag() == null) {
                    imageViewHideOld.setImageResource(R.drawable.ic_password_show);
                    editTextOldPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageViewHideOld.setTag(true);
                } else {
                    imageViewHideOld.setImageResource(R.drawable.ic_password_hide);
                    editTextOldPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imageViewHideOld.setTag(null);
                }
                if (editTextOldPassword.hasFocus()) {
                    Editable editable = editTextOldPassword.getText();
                    Selection.setSelection(editable, editable.length());
                }
                break;
            case R.id.button_change:
                // The new password must be typed the same twice before anything is sent.
                if (!editTextNewPassword.getText().toString().equals(editTextNewPasswordAgain.getText().toString())) {
                    Toast.makeText(context, "两次输入的新密码不一致", Toast.LENGTH_SHORT).show();
                    // Leaving the switch here stops the request. For example, entering abc123 and
                    // abc124 shows the toast and sends nothing.
                    break;
                }
                // Only the old and new passwords go into the request, since the repeated entry
                // served only for the check above. Two empty new-password fields count as matching
                // and are sent as empty strings.
                ChangePasswordRequestBean changePasswordRequestBean = new ChangePasswordRequestBean();
                changePasswordRequestBean.setOldPassword(editTextOldPassword.getText().toString());
                changePasswordRequestBean.setNewPassword(editTextNewPassword.getText().toString());

                RetrofitClient.getInstance().ChangePassword(context, new HttpRequest<>(changePasswordRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> c, HttpResult<Object> response) {
                        // On success a toast is shown and finish closes this activity.
                        Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> c, HttpResult<Object> response, Throwable t) {
                        // Nothing is done here on failure, so the screen stays open with the typed
                        // values and the user can try again.
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_change_password;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
 }
