/*
 * Opens a one-to-one chat with the user named in the "obj" extra. It shows the chat library's
 * conversation fragment under a title built from that user's profile. initView takes the target id
 * and sets a provisional title. initData adds the fragment, then looks the profile up in the local
 * LitePal database and, only if it is absent, fetches it from the server and saves it. The record
 * and mobile buttons act only once the profile is known.
 */
package com.beldetec.goldbirdmanager.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbirdmanager.intent.ChatIntent;
import com.beldetec.goldbirdmanager.utils.TelUtil;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.litepal.LitePal;

import retrofit2.Call;

public class ChatWithFriendsActivity extends BaseActivity {

    private String mTargetId;//目标 Id

    private Conversation.ConversationType mConversationType;// 会话类型

    /*聊天意图*/
    private ChatIntent chatIntent = null;

    /*用户信息*/
    private UserInfoBean userInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_chat_with_friends;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        /*聊天意图*/
        chatIntent = (ChatIntent) getIntent().getSerializableExtra("obj");

        // This title holds only until the profile is found, when initData replaces it.
        setTitle(chatIntent.getUserName());

        // The chat library and the local query both take the target as a string, so the numeric id
        // is converted once here.
        mTargetId = String.valueOf(chatIntent.getUserId());

        mConversationType = Conversation.ConversationType.PRIVATE;
    }

    @Override
    public void initData() {
        ConversationFragment conversationFragment = new ConversationFragment();

        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId)
                .build();

        conversationFragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, conversationFragment);
        transaction.commit();

        // Matches the userId column against the string id; only the first match is used.
        final List<UserInfoBean> userInfoBeans = LitePal.where("userId=?", mTargetId).find(UserInfoBean.class);
        if (!userInfoBeans.isEmpty()) {
            userInfoBean = userInfoBeans.get(0);
        }

        if (userInfoBean == null) {
            /*获取用户请求参数*/
            GetUserInfoByIdRequestBean getUserInfoByIdRequestBean = new GetUserInfoByIdRequestBean();
            getUserInfoByIdRequestBean.setUserId(chatIntent.getUserId());

            RetrofitClient.getInstance().GetUserInfoById(context, new HttpRequest<>(getUserInfoByIdRequestBean),
                    new OnHttpResultListener<HttpResult<UserInfoBean>>() {
                        @Override
                        public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                            userInfoBean = response.getData();

                            // saveOrUpdate with a userId condition updates a matching row instead
                            // of adding a second one. The next open then finds the profile
                            // locally.
                            if (!userInfoBean.isSaved()) {
                                userInfoBean.saveOrUpdate("userId=?", String.valueOf(userInfoBean.getUserId()));
                            }

                            /*编码*/
                            if (!TextUtils.isEmpty(userInfoBean.getMemberNum())) {
                                // Example: name N and member number M give the title "N M". An
                                // empty or null member number leaves just N.
                                setTitle(userInfoBean.getName() + " " + userInfoBean.getMemberNum());
                            } else {
                                setTitle(userInfoBean.getName());
                            }
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                            // On failure the provisional title stays and both buttons stay
                            // inactive.
                            return false;
                        }
                    });
        } else {
            // Uses the same title rule as the server path.
            if (!TextUtils.isEmpty(userInfoBean.getMemberNum())) {
                setTitle(userInfoBean.getName() + " " + userInfoBean.getMemberNum());
            } else {
                setTitle(userInfoBean.getName());
            }
        }
    }

    @OnClick({R.id.textView_record, R.id.textView_mobile})
    public void onViewClicked(View view) {
        // Both ids reach this handler through the ViewBinding class. While the profile is null,
        // either tap does nothing.
        switch (view.getId()) {
            case R.id.textView_mobile:
                if (userInfoBean != null) {
                    TelUtil.goTel(context, userInfoBean.getMobile());
                }
                break;
            case R.id.textView_record:
                if (userInfoBean != null) {
                    // The profile is handed to the record screen through goActivity.
                    goActivity(RecordActivity.class,userInfoBean);
                }
                break;
        }
    }
}
