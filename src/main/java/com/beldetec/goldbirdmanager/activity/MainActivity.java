/*
 * Hosts the three bottom tabs of a logged-in session. initData sends the user to LoginActivity
 * unless the saved login flag is set. Otherwise it selects the message tab on first use and
 * connects to RongIM with the saved token. Radio selections reach changeFragment through
 * onCheckedChanged, which keeps one fragment per tab, tagged with the button id, and shows it
 * while hiding the others. The friends tab picks its fragment from the user type saved by
 * LoginActivity.
 */
package com.beldetec.goldbirdmanager.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.fragment.FriendsForDrugstoreFragment;
import com.beldetec.goldbirdmanager.fragment.FriendsFragment;
import com.beldetec.goldbirdmanager.fragment.MeFragment;
import com.beldetec.goldbirdmanager.fragment.MessageFragment;
import com.beldetec.goldbirdmanager.utils.BackUtil;
import com.beldetec.goldbirdmanager.utils.MPermissionUtil;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Id of the tab currently shown, or -1 before the first selection. onCheckedChanged uses it to
     * ignore the same id twice, and initData uses it to select the message tab only once.
     */
    private int currentCheckedId = -1;

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onBackPressed() {
        // As in LoginActivity, back goes to BackUtil.pressHome without calling super.
        BackUtil.pressHome(this);
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public void initView() {

        // Tabs are switched only through this listener. The radioGroup.check call in initData
        // creates the first fragment only if the listener is already set.
        radioGroup.setOnCheckedChangeListener(this);

        // 申请权限
        MPermissionUtil.requestPermissionsResult(this, 0, new String[]{
                Manifest.permission.READ_PHONE_STATE,// 用户设备信息
                Manifest.permission.WRITE_EXTERNAL_STORAGE,// 用户存储信息
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,// 使用照相机
                Manifest.permission.ACCESS_FINE_LOCATION,//设备位置
                Manifest.permission.ACCESS_COARSE_LOCATION,
        }, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {

            }

            @Override
            public void onPermissionDenied() {
                // A denial only shows the tips dialog; the grant callback above does nothing
                // extra.
                MPermissionUtil.showTipsDialog(context, null);
            }
        });
    }

    @Override
    public void initData() {
        // The flag is set by LoginActivity after a successful login response.
        if (SharedPreferencesUtil.getIsLogin()) {
            // Only when no tab has been chosen yet; on later calls the current tab is kept.
            if (currentCheckedId == -1) {
                radioGroup.check(R.id.radioButton_message);
            }
            loginRongIM();
        } else {
            goActivity(LoginActivity.class);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Returns early when the same id is reported again, so the fragments are not touched.
        if (currentCheckedId == checkedId) {
            return;
        }

        currentCheckedId = checkedId;

        changeFragment(checkedId);
    }

    private void changeFragment(int cId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Hides each visible fragment whose tag differs from the target. Fragments are matched by
        // the tag given when they were added, which is the checked id as a string.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (!fragment.getTag().equals(String.valueOf(cId))) {
                    if (fragment.isVisible()) {
                        fragmentTransaction.hide(fragment);
                    }
                }
            }
        }

        String fTag = String.valueOf(cId);

        // Example: the first tap on the me tab finds no fragment with that tag, so it creates a
        // MeFragment and adds it under that tag. A later tap finds it by tag and shows it instead
        // of creating another.
        Fragment fragment = fragmentManager.findFragmentByTag(fTag);
        if (fragment == null) {
            switch (cId) {
                case R.id.radioButton_message:
                    fragment = new MessageFragment();
                    break;
                case R.id.radioButton_friends:
                    // Uses the type saved at login: doctor and attache share FriendsFragment, and
                    // drugstore has its own fragment. Any other value leaves fragment null, so
                    // nothing is added.
                    switch (SharedPreferencesUtil.getLastUserType()) {
                        case "doctor":
                        case "attache":
                            fragment = new FriendsFragment();
                            break;
                        case "drugstore":
                            fragment = new FriendsForDrugstoreFragment();
                            break;
                    }

                    break;
                case R.id.radioButton_me:
                    fragment = new MeFragment();
                    break;
            }
            if (fragment != null) {
                if (!fragment.isAdded()) {
                    fragmentTransaction.add(R.id.content, fragment, fTag);
                    fragmentTransaction.commit();
                }
            }
        } else {
            // When the fragment is already visible, nothing is committed.
            if (!fragment.isVisible()) {
                fragmentTransaction.show(fragment);
                fragmentTransaction.commit();
            }

        }

    }


    /**
     * 连接融云
     */
    private void loginRongIM() {
        // Connects only when a Rong token is stored; LoginActivity saves it from the login
        // response. The callbacks below only log the outcome.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getRongToken())) {
            RongIM.connect(SharedPreferencesUtil.getRongToken(), new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.d("MainActivity RongIM ", "-- TokenIncorrect");

                }

                /**
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.d("MainActivity RongIM ", "-- onSuccess" + userid);

                }


                /**
                 * 连接融云失败
                 *
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(final RongIMClient.ErrorCode errorCode) {
                    Log.d("MainActivity RongIM ", "-- " + errorCode.getValue());
                }
            });
        }
    }

}
