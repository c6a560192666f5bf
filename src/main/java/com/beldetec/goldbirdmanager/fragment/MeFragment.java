/*
 * Profile tab that sets its title and sends each of four menu rows to its own screen through
 * goActivity. There is nothing to load, so initData is empty.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.view.View;

import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseFragment;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.activity.AboutActivity;
import com.beldetec.goldbirdmanager.activity.ChangePasswordActivity;
import com.beldetec.goldbirdmanager.activity.PointActivity;
import com.beldetec.goldbirdmanager.activity.UserInfoActivity;

/**
 * 我的：个人信息、修改密码、积分、关于我们
 */
public class MeFragment extends BaseFragment {

    @Override
    public int getContentId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {
        setTitle("我的");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * The click wiring for these four ids comes from the generated binding, so a row added to the
     * layout needs its id listed here and a case in the switch below.
     */
    @OnClick({R.id.linearLayout_user_info, R.id.linearLayout_change_password, R.id.linearLayout_point, R.id.linearLayout_about})
    public void onViewClicked(View view) {
        // A click from any id not matched below is ignored.
        switch (view.getId()) {
            case R.id.linearLayout_user_info:
                goActivity(UserInfoActivity.class);
                break;
            case R.id.linearLayout_change_password:
                goActivity(ChangePasswordActivity.class);
                break;
            case R.id.linearLayout_point:
                goActivity(PointActivity.class);
                break;
            case R.id.linearLayout_about:
                goActivity(AboutActivity.class);
                break;
        }
    }
}
