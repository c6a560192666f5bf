/*
 * Lists the private chat conversations from the RongIM client as rows of patients, with a footer
 * that shows how many there are, and reloads them each time the fragment becomes visible again.
 * Each row first shows the user cached locally through LitePal and then asks the server for a
 * fresh copy, which replaces and re-caches it. initData relies on initView having attached the
 * footer and set the click listener, because it writes the count into the footer's text view.
 * Tapping a row opens a chat with that conversation's target user, and the action icon or text
 * opens ScanMemberActivity.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbirdmanager.BaseFragment;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.activity.ChatWithFriendsActivity;
import com.beldetec.goldbirdmanager.activity.ScanMemberActivity;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbirdmanager.intent.ChatIntent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.litepal.LitePal;

import retrofit2.Call;

public class FriendsForDrugstoreFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Footer row holding the patient count; it is created once in initView.
     */
    private View viewFooter = null;
    private TextView textViewFriendsCount;
    private MyAdapter adapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("患者");
        setActionImage(R.drawable.ic_scan_small);

        listView.setOnItemClickListener(this);
        viewFooter = View.inflate(context, R.layout.view_friends_count, null);
        textViewFriendsCount = viewFooter.findViewById(R.id.textView_friends_count);
        // The footer is added as not selectable, so tapping it never reaches onItemClick, where
        // adapter.getItem would be asked for a position past the end of the conversation list.
        listView.addFooterView(viewFooter, null, false);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reload only when the fragment is shown, not when it is hidden.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void initData() {
        // The result arrives asynchronously, and only PRIVATE conversations are requested.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // The first result creates and attaches the adapter; later results swap its list
                // and notify the ListView, so the same adapter instance stays attached.
                if (adapter == null) {
                    adapter = new MyAdapter(conversations);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setConversations(conversations);
                }
                // A null list counts as zero, so with 3 conversations the footer reads "3"
                // followed by the fixed suffix.
                textViewFriendsCount.setText((conversations == null ? 0 : conversations.size()) + "位患者");

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_friends_for_drugstore;

    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @OnClick({R.id.imageView_action, R.id.textView_action})
    public void onViewClicked(View view) {
        // Both action views lead to the same screen.
        switch (view.getId()) {
            case R.id.imageView_action:
            case R.id.textView_action:
                goActivity(ScanMemberActivity.class);
                break;
            default:
        }
    }

    public class MyAdapter extends BaseAdapter {
        /**
         * May be null, which getCount treats as an empty list.
         */
        private List<Conversation> conversations = null;


        public MyAdapter(List<Conversation> conversations) {
            this.conversations = conversations;
        }

        public List<Conversation> getConversations() {
            return conversations;
        }

        public void setConversations(List<Conversation> conversations) {
            // The caller's list is kept by reference; notifyDataSetChanged makes the ListView
            // redraw its rows from it.
            this.conversations = conversations;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return conversations == null ? 0 : conversations.size();
        }

        @Override
        public Conversation getItem(int i) {
            // No null check; the ListView asks only for positions below getCount.
            return conversations.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // A new row view is inflated only when none is offered for recycling, and its holder
            // is stored in the view's tag; a recycled view brings back its holder, and setData
            // overwrites every field it shows.
            if (view == null) {
                view = View.inflate(context, R.layout.item_friends, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.setData(getItem(i));
            return view;
        }

        class ViewHolder implements OnHttpResultListener<HttpResult<UserInfoBean>> {
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_num)
            TextView textViewNum;

            // The conversation the row shows now; a recycled row gets another one
            private String targetId;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            // Shows the locally cached user first, then refreshes it from the server
            void setData(Conversation conversation) {
                targetId = conversation.getTargetId();
                // Looks up cached users whose userId column equals the target id, and shows the
                // first match if any.
                List<UserInfoBean> userInfoBeans = LitePal.where("userId=?", conversation.getTargetId()).find(UserInfoBean.class);
                if (!userInfoBeans.isEmpty()) {
                    setUserInfo(userInfoBeans.get(0));
                }
                // The server request is sent even when a cached user was found, so the row
                // refreshes after showing stale data.
                getUserInfo(conversation);
            }

            private void setUserInfo(UserInfoBean userInfoBean) {
                // Beans read through LitePal are already saved and skip this; a bean from the
                // server is inserted or updated in the row matching its userId, so the next
                // setData finds it locally.
                if (!userInfoBean.isSaved()) {
                    userInfoBean.saveOrUpdate("userId=?", String.valueOf(userInfoBean.getUserId()));
                }
                // The head picture address is a fixed base followed by the user's picture name.
                Picasso.with(context)
                        .load("http://www.images-host.example/images/" + userInfoBean.getUserPic())
                        .into(imageViewHead);
                textViewName.setText(userInfoBean.getName());
                textViewNum.setText(userInfoBean.getMemberNum());
            }

            private void getUserInfo(Conversation conversation) {
                GetUserInfoByIdRequestBean getUserInfoByIdRequestBean = new GetUserInfoByIdRequestBean();
                // The target id must be a decimal integer string, otherwise parseInt throws
                // NumberFormatException.
                getUserInfoByIdRequestBean.setUserId(Integer.parseInt(conversation.getTargetId()));
                RetrofitClient.getInstance()
                        .GetUserInfoById(context, new HttpRequest<>(getUserInfoByIdRequestBean), this);
            }

            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                // The server's copy is displayed and cached through setUserInfo, unless the row was
                // recycled for another conversation before this answer came.
                if (String.valueOf(response.getData().getUserId()).equals(targetId)) {
                    setUserInfo(response.getData());
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                // A failure leaves the row showing whatever it showed before.
                return true;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i always falls inside the conversation list, because the only footer is not
        // selectable.
        Conversation conversation = adapter.getItem(i);
        ChatIntent intent = new ChatIntent();
        intent.setUserId(Integer.parseInt(conversation.getTargetId()));
        goActivity(ChatWithFriendsActivity.class, intent);
    }
}
