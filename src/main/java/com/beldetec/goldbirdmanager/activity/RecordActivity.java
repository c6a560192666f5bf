/*
 * Health record screen for one user, taken from the "obj" intent extra. initData fetches the
 * record, then builds five fragments that all share it and places each in its own collapsible
 * FrameLayout. Header clicks toggle those sections or open the sugar and doctor-chat screens for
 * the same user. The save action submits the fragments' data as five requests in a strict chain,
 * each started only from the previous one's onResponse. Until the record arrives,
 * getHealthRecordBean is null, and both the save action and the header clicks ignore input.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.activity.sugar.SugarActivity;
import com.beldetec.goldbirdmanager.fragment.record.RecordFiveFragment;
import com.beldetec.goldbirdmanager.fragment.record.RecordFourFragment;
import com.beldetec.goldbirdmanager.fragment.record.RecordOneFragment;
import com.beldetec.goldbirdmanager.fragment.record.RecordThreeFragment;
import com.beldetec.goldbirdmanager.fragment.record.RecordTwoFragment;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.member.GetHealthRecordRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdateDrugInfoRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdateHealthInfoRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdatePhysicalExaminationQueryRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdatePhysicalExaminationRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UpdateUserInfoRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.member.UploadCasesOfPhotosRequestBean;

import java.io.File;
import java.util.List;

import retrofit2.Call;

/**
 * desc   : 健康档案
 */
public class RecordActivity extends BaseActivity {

    @BindView(R.id.imageView_1)
    ImageView imageView1;

    @BindView(R.id.imageView_2)
    ImageView imageView2;

    @BindView(R.id.imageView_3)
    ImageView imageView3;

    @BindView(R.id.imageView_4)
    ImageView imageView4;

    @BindView(R.id.imageView_5)
    ImageView imageView5;

    @BindView(R.id.content_1)
    FrameLayout content1;

    @BindView(R.id.content_2)
    FrameLayout content2;

    @BindView(R.id.content_3)
    FrameLayout content3;

    @BindView(R.id.content_4)
    FrameLayout content4;

    @BindView(R.id.content_5)
    FrameLayout content5;

    /**
     * All five stay null until the health record response arrives; action and onViewClicked use
     * the getHealthRecordBean guard so they never touch them earlier.
     */
    private RecordOneFragment recordOneFragment = null;
    private RecordTwoFragment recordTwoFragment = null;
    private RecordThreeFragment recordThreeFragment = null;
    private RecordFourFragment recordFourFragment = null;
    private RecordFiveFragment recordFiveFragment = null;

    private UserInfoBean userInfoBean = null;

    /**
     * Null means the record has not loaded; it doubles as the ready flag for saving and for
     * expanding sections.
     */
    private GetHealthRecordBean getHealthRecordBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        setTitle("健康档案");
        setActionText("保存");

    }

    /**
     * Save chain: user info with its image file, then health info, drug info, physical
     * examination, and finally case photos. A step's data is read from its fragment only when the
     * previous request has answered.
     */
    @Override
    public void action(View v) {
        super.action(v);

        // Guard against saving before the fragments exist; without it recordOneFragment would be
        // null here.
        if(getHealthRecordBean == null) {
            return;
        }

        final UpdateUserInfoRequestBean updateUserInfoRequestBean = recordOneFragment.getRequestBean();

        // A null bean is how the first fragment reports incomplete basic info; nothing is sent and
        // no progress dialog is shown.
        if(updateUserInfoRequestBean == null) {
            Toast.makeText(context, "请填写完整基本信息", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog("保存中...");

        // Every request in the chain is tied to the user passed in the intent, not to anything
        // read back from the record.
        updateUserInfoRequestBean.setUserId(userInfoBean.getUserId());
        RetrofitClient.getInstance().UpdateUserInfo(context, updateUserInfoRequestBean.getImageFile(), new HttpRequest<>(updateUserInfoRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                // Reached only after the user info request has succeeded, so health info is never
                // sent ahead of it.
                final UpdateHealthInfoRequestBean updateHealthInfoRequestBean = recordTwoFragment.getRequestBean();
                updateHealthInfoRequestBean.setUserId(userInfoBean.getUserId());
                RetrofitClient.getInstance().UpdateHealthInfo(context, new HttpRequest<>(updateHealthInfoRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        final UpdateDrugInfoRequestBean drugInfoRequestBean = recordThreeFragment.getRequestBean();
                        drugInfoRequestBean.setUserId(userInfoBean.getUserId());
                        RetrofitClient.getInstance().UpdateDrugInfo(context, new HttpRequest<>(drugInfoRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {

                                final UpdatePhysicalExaminationRequestBean updatePhysicalExaminationRequestBean = recordFourFragment.getRequestBean();

                                // The user id goes in a separate query bean, while the fragment's
                                // examination bean is passed as its own argument.
                                UpdatePhysicalExaminationQueryRequestBean updatePhysicalExaminationQueryRequestBean = new UpdatePhysicalExaminationQueryRequestBean();
                                updatePhysicalExaminationQueryRequestBean.setUserId(userInfoBean.getUserId());
                                RetrofitClient.getInstance().UpdatePhysicalExamination(context, new HttpRequest<>(updatePhysicalExaminationQueryRequestBean), updatePhysicalExaminationRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {

                                        // The photo upload is the only optional step; an empty
                                        // list skips the request.
                                        final List<File> imageFiles = recordFiveFragment.getImageFiles();

                                        // Both branches end the same way: dismiss the dialog, show
                                        // the success toast and close the screen.
                                        if(!imageFiles.isEmpty()) {
                                            UploadCasesOfPhotosRequestBean uploadCasesOfPhotosRequestBean = new UploadCasesOfPhotosRequestBean();
                                            uploadCasesOfPhotosRequestBean.setUserId(userInfoBean.getUserId());
                                            RetrofitClient.getInstance().UploadCasesOfPhotos(context, new HttpRequest<>(uploadCasesOfPhotosRequestBean), imageFiles, new OnHttpResultListener<HttpResult<Object>>() {
                                                @Override
                                                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                                    dismissProgressDialog();

                                                    Toast.makeText(RecordActivity.this, "保存成功", Toast.LENGTH_SHORT).show();

                                                    finish();
                                                }

                                                // No further request is made from any onFailure in
                                                // this chain, so one failed step stops all steps
                                                // after it.
                                                @Override
                                                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable e) {
                                                    return false;
                                                }
                                            });
                                        } else {
                                            dismissProgressDialog();

                                            Toast.makeText(RecordActivity.this, "保存成功", Toast.LENGTH_SHORT).show();

                                            finish();
                                        }
                                    }

                                    @Override
                                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable e) {
                                        return false;
                                    }
                                });
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable e) {
                                return false;
                            }
                        });
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable e) {
                        return false;
                    }
                });
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable e) {
                return false;
            }
        });
    }

    @Override
    public void initData() {
        // The extra must hold a UserInfoBean; a missing one fails at getUserId just below.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("obj");

        GetHealthRecordRequestBean getHealthRecordRequestBean = new GetHealthRecordRequestBean();
        getHealthRecordRequestBean.setUserId(userInfoBean.getUserId());
        RetrofitClient.getInstance().GetHealthRecord(context, new HttpRequest<>(getHealthRecordRequestBean), new OnHttpResultListener<HttpResult<GetHealthRecordBean>>() {
            @Override
            public void onResponse(Call<HttpResult<GetHealthRecordBean>> call, HttpResult<GetHealthRecordBean> response) {
                // All five fragments receive the same record object, so each reads its own section
                // from one shared response.
                getHealthRecordBean = response.getData();

                recordOneFragment = new RecordOneFragment(getHealthRecordBean);
                recordTwoFragment = new RecordTwoFragment(getHealthRecordBean);
                recordThreeFragment = new RecordThreeFragment(getHealthRecordBean);
                recordFourFragment = new RecordFourFragment(getHealthRecordBean);
                recordFiveFragment = new RecordFiveFragment(getHealthRecordBean);

                // One transaction adds all five sections together, each under its own tag in its
                // own container.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_1, recordOneFragment, "recordOne");
                transaction.replace(R.id.content_2, recordTwoFragment, "recordTwo");
                transaction.replace(R.id.content_3, recordThreeFragment, "recordThree");
                transaction.replace(R.id.content_4, recordFourFragment, "recordFour");
                transaction.replace(R.id.content_5, recordFiveFragment, "recordFive");
                transaction.commit();
            }

            @Override
            public boolean onFailure(Call<HttpResult<GetHealthRecordBean>> call, HttpResult<GetHealthRecordBean> response, Throwable e) {
                return false;
            }
        });


    }

    /**
     * Ids 1 to 5 are section headers; 6 and 7 open other screens for the same user.
     */
    @OnClick({R.id.linearLayout_1, R.id.linearLayout_2, R.id.linearLayout_3, R.id.linearLayout_4, R.id.linearLayout_5,
            R.id.linearLayout_6, R.id.linearLayout_7})
    public void onViewClicked(View view) {
        // Before the record loads, the sections have no fragments, so header clicks are ignored.
        if(getHealthRecordBean == null) {
            return;
        }

        switch (view.getId()) {
            // Each section toggles the same way: GONE becomes VISIBLE with the down arrow, and any
            // other state becomes GONE with the "more" arrow.
            case R.id.linearLayout_1:
                if(content1.getVisibility() == View.GONE) {
                    content1.setVisibility(View.VISIBLE);

                    imageView1.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content1.setVisibility(View.GONE);

                    imageView1.setImageResource(R.drawable.ic_arrow_more);
                }
                break;
            case R.id.linearLayout_2:
                if(content2.getVisibility() == View.GONE) {
                    content2.setVisibility(View.VISIBLE);

                    imageView2.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content2.setVisibility(View.GONE);

                    imageView2.setImageResource(R.drawable.ic_arrow_more);
                }
                break;
            case R.id.linearLayout_3:
                if(content3.getVisibility() == View.GONE) {
                    content3.setVisibility(View.VISIBLE);

                    imageView3.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content3.setVisibility(View.GONE);

                    imageView3.setImageResource(R.drawable.ic_arrow_more);
                }
                break;
            case R.id.linearLayout_4:
                if(content4.getVisibility() == View.GONE) {
                    content4.setVisibility(View.VISIBLE);

                    imageView4.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content4.setVisibility(View.GONE);

                    imageView4.setImageResource(R.drawable.ic_arrow_more);
                }
                break;
            case R.id.linearLayout_5:
                if(content5.getVisibility() == View.GONE) {
                    content5.setVisibility(View.VISIBLE);

                    imageView5.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    content5.setVisibility(View.GONE);

                    imageView5.setImageResource(R.drawable.ic_arrow_more);
                }
                break;
            case R.id.linearLayout_6:
                // Hands the same user object on, so the next screen works with the user shown
                // here.
                goActivity(SugarActivity.class, userInfoBean);
                break;
            case R.id.linearLayout_7:
                goActivity(ChartHistoryDoctorListActivity.class, userInfoBean);
                break;
        }

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
