/*
 * Fourth health record page for the physical examination: time, hospital and result. initView
 * fills the three fields from the record passed to the constructor. getRequestBean reads whatever
 * the fields hold at call time into an update request.
 */
package com.beldetec.goldbirdmanager.fragment.record;

import android.widget.EditText;

import butterknife.BindView;

import com.beldetec.goldbirdmanager.BaseFragment;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdatePhysicalExaminationRequestBean;

/**
 * 健康档案 4：体检信息
 */
public class RecordFourFragment extends BaseFragment {
    @BindView(R.id.editText_time)
    EditText editTextTime;
    @BindView(R.id.editText_hospital)
    EditText editTextHospital;
    @BindView(R.id.editText_result)
    EditText editTextResult;

    private GetHealthRecordBean getHealthRecordBean = null;

    /**
     * The record must be non-null by the time initView runs.
     */
    public RecordFourFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_four;
    }

    @Override
    public void initView() {
        // A null value in the record leaves the field empty.
        editTextTime.setText(getHealthRecordBean.getPhysicalExaminationTime());
        editTextHospital.setText(getHealthRecordBean.getPhysicalExaminationHospital());
        editTextResult.setText(getHealthRecordBean.getPhysicalExaminationResult());
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * No validation is done, so blank fields are sent as empty strings. Call only while the view
     * is bound, since the three fields are read directly.
     */
    public UpdatePhysicalExaminationRequestBean getRequestBean() {
        UpdatePhysicalExaminationRequestBean updatePhysicalExaminationRequestBean = new UpdatePhysicalExaminationRequestBean();
        updatePhysicalExaminationRequestBean.setPhysicalExaminationTime(editTextTime.getText().toString());
        updatePhysicalExaminationRequestBean.setPhysicalExaminationHospital(editTextHospital.getText().toString());
        updatePhysicalExaminationRequestBean.setPhysicalExaminationResult(editTextResult.getText().toString());
        return updatePhysicalExaminationRequestBean;
    }
}
