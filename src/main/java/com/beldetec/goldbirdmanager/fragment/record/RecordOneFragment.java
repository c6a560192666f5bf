/*
 * First health record page: head picture, name, sex, birthday and mobile. initView fills the form
 * from the record given to the constructor. Tapping the head picture lets the user pick a gallery
 * image, which is copied to the cache, kept in imageFile and shown in place of the server picture.
 * getRequestBean puts the form values and that file into an update request, or returns null when
 * any value is missing.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseFragment;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.ApiService;
import com.beldetec.goldbirdmanager.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdateUserInfoRequestBean;
import com.beldetec.goldbirdmanager.utils.FileUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 健康档案 1：基本信息
 */
public class RecordOneFragment extends BaseFragment {
    private static final int REQUEST_PICK_IMAGE = 1;

    @BindView(R.id.imageView_head)
    ImageView imageViewHead;
    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.radioGroup_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.editText_birthday)
    EditText editTextBirthday;
    @BindView(R.id.editText_mobile)
    EditText editTextMobile;

    private GetHealthRecordBean getHealthRecordBean = null;

    /*相册中选的头像*/
    private File imageFile = null;

    public RecordOneFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_one;
    }

    @Override
    public void initView() {
        // The head picture is loaded from the image server by adding BASE_IMAGE_URL in front of
        // the record's relative path.
        Picasso.with(context).load(ApiService.BASE_IMAGE_URL + getHealthRecordBean.getUserPic()).into(imageViewHead);
        editTextName.setText(getHealthRecordBean.getName());
        editTextBirthday.setText(getHealthRecordBean.getBirthday());
        editTextMobile.setText(getHealthRecordBean.getMobile());
        // Sex is matched by comparing each button's text with the record's sex string, and if none
        // match, no button is checked. Every child of the group must be a RadioButton because of
        // the cast.
        for (int i = 0; i < radioGroupSex.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroupSex.getChildAt(i);
            if (TextUtils.equals(radioButton.getText(), getHealthRecordBean.getSex())) {
                radioGroupSex.check(radioButton.getId());
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick(R.id.imageView_head)
    public void onViewClicked() {
        startActivityForResult(FileUtil.getPickImageIntent(), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a content URI are ignored, so
        // the previous head picture stays.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            File file = FileUtil.copyToCache(context, data.getData());
            // A failed copy returns null and changes nothing.
            if (file != null) {
                imageFile = file;
                Picasso.with(context).load(imageFile).into(imageViewHead);
            }
        }
    }

    /**
     * @return 基本信息，有未填写的项时为 null
     */
    public UpdateUserInfoRequestBean getRequestBean() {
        String name = editTextName.getText().toString();
        String birthday = editTextBirthday.getText().toString();
        String mobile = editTextMobile.getText().toString();
        // With nothing checked the group reports -1, for which findViewById returns null, so a sex
        // left unchosen counts as missing.
        RadioButton radioButtonSex = radioGroupSex.findViewById(radioGroupSex.getCheckedRadioButtonId());
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(birthday) || TextUtils.isEmpty(mobile) || radioButtonSex == null) {
            return null;
        }
        UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
        updateUserInfoRequestBean.setName(name);
        // The button's label is sent as the sex value, the same text initView matches against.
        updateUserInfoRequestBean.setSex(radioButtonSex.getText().toString());
        updateUserInfoRequestBean.setBirthday(birthday);
        updateUserInfoRequestBean.setMobile(mobile);
        // Null when no new head picture was picked.
        updateUserInfoRequestBean.setImageFile(imageFile);
        return updateUserInfoRequestBean;
    }
}
