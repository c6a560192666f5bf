/*
 * Third health record page with a single free-text field for medication. initView copies the
 * record's drug info into the field, and getRequestBean wraps the current text in an update
 * request.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.widget.EditText;

import butterknife.BindView;

import com.beldetec.goldbirdmanager.BaseFragment;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdateDrugInfoRequestBean;

/**
 * 健康档案 3：用药信息
 */
public class RecordThreeFragment extends BaseFragment {
    @BindView(R.id.editText_drugInfo)
    EditText editTextDrugInfo;

    private GetHealthRecordBean getHealthRecordBean = null;

    /**
     * The record must be non-null when initView runs.
     */
    public RecordThreeFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_three;
    }

    @Override
    public void initView() {
        editTextDrugInfo.setText(getHealthRecordBean.getDrugInfo());
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * No validation is done, so an empty field gives an empty string. Call only while the view is
     * bound.
     */
    public UpdateDrugInfoRequestBean getRequestBean() {
        UpdateDrugInfoRequestBean updateDrugInfoRequestBean = new UpdateDrugInfoRequestBean();
        updateDrugInfoRequestBean.setDrugInfo(editTextDrugInfo.getText().toString());
        return updateDrugInfoRequestBean;
    }
}
