/*
 * Shows the paged chat history between the user passed in the "obj" extra and the party in
 * "obj_other", as a pull-to-refresh list with load-more. initView builds one request bean that
 * holds both user ids and the page. Refresh and load-more both go through initData, which moves
 * the page and sends the request. The response either creates the adapter or hands it the new
 * rows. The adapter picks a left or right row layout per message, parses each message's JSON
 * content, and fills in sender avatars and names from a cache that asynchronous lookups fill,
 * redrawing as each reply arrives.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.beldetec.goldbirdmanager.BaseRefreshActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.chart.ChartBean;
import com.beldetec.goldbirdmanager.http.bean.chart.GetChatListBean;
import com.beldetec.goldbirdmanager.http.bean.chart.GetDoctorChatListBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.chart.GetChatListRequestBean;
import com.beldetec.goldbirdmanager.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbirdmanager.utils.DateUtil;
import com.beldetec.goldbirdmanager.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ChartHistoryInfoListActivity extends BaseRefreshActivity {

    /*刷新*/
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /*列表*/
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    /*空*/
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;

    /*列表适配器*/
    private MyAdapter adapter = null;
    /*用户信息*/
    private UserInfoBean userInfoBean = null;
    /*医生聊天列表信息*/
    private GetDoctorChatListBean getDoctorChatListBean = null;
    /*获取聊天列表请求参数*/
    private GetChatListRequestBean getChatListRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_chart_history_info_list;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("记录");

        /*刷新*/
        swipeRefreshLayout.setOnRefreshListener(this);

        /*列表*/
        listView.setOnAdapterViewMoreListener(this);
        /*空*/
        listView.setEmptyView(linearLayoutEmpty);

        /*用户信息*/
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("obj");

        /*医生聊天列表信息*/
        getDoctorChatListBean = (GetDoctorChatListBean) getIntent().getSerializableExtra("obj_other");

        // The request bean is created once and reused by every later load, so it carries the
        // current page between calls. Both extras must be present, since their user ids are read
        // at once.
        getChatListRequestBean = new GetChatListRequestBean();
        // The viewer is set as the sending side of the query and the other party as the receiving
        // side.
        getChatListRequestBean.setFromUserId(userInfoBean.getUserId());
        getChatListRequestBean.setToUserId(getDoctorChatListBean.getUserId());
    }

    @Override
    public void refreshData() {
        // Only the first-page path turns the pull spinner on; the response or failure turns it
        // off.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void refreshMore() {
        // Load-more keeps the pull spinner off while the next page is fetched.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // The page number lives in the shared request bean and changes before the request is sent;
        // a failed load-more steps it back, so the same page is asked for again.
        if (isMore) {
            /*非首页*/
            getChatListRequestBean.addPage();
        } else {
            /*首页*/
            getChatListRequestBean.toFirstPage();
        }

        // The listener runs after the request returns. It captures isMore, so the response knows
        // whether to append or replace.
        RetrofitClient.getInstance().GetChatList(context, new HttpRequest<>(getChatListRequestBean),
                new OnHttpResultListener<HttpResult<List<GetChatListBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<GetChatListBean>>> call, HttpResult<List<GetChatListBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);

                        List<GetChatListBean> getChatListBeans = response.getData();
                        // The first response to arrive builds the adapter from its list as is,
                        // whether it was a first page or a load-more. Later responses go through
                        // setGetChatListBeans.
                        if (adapter == null) {
                            /*如果适配器为空*/
                            adapter = new MyAdapter(getChatListBeans);
                            listView.setAdapter(adapter);
                        } else {
                            /*如果适配器不为空*/
                            adapter.setGetChatListBeans(getChatListBeans, isMore);
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<GetChatListBean>>> call, HttpResult<List<GetChatListBean>> response, Throwable t) {
                        // On failure the spinner stops and the list keeps what it already
                        // showed.
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed first-page reload needs no undo, since toFirstPage is applied
                        // again on the next refresh.
                        if (isMore) {
                            getChatListRequestBean.subtractPage();
                        }
                        return false;
                    }
                });
    }

    /**
     * Called by the swipe layout, which initView registers this activity with; a pull starts a
     * first-page reload.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Called by the load-more list, which initView also registers this activity with.
     */
    @Override
    public void onMore() {
        refreshMore();
    }

    /*列表适配器*/
    public class MyAdapter extends BaseAdapter {
        /*聊天记录集合*/
        private List<GetChatListBean> getChatListBeans = null;
        /*用于解析json的对象*/
        private Gson gson = null;

        /**
         * Maps a sender user id to that sender's profile. It is created on first lookup and kept
         * for the adapter's life.
         */
        private Map<Integer, UserInfoBean> userInfoBeanMap = null;

        /**
         * Keeps the caller's list itself, so a later load-more appends into that same list.
         */
        public MyAdapter(List<GetChatListBean> getChatListBeans) {
            this.getChatListBeans = getChatListBeans;
        }

        public List<GetChatListBean> getGetChatListBeans() {
            return getChatListBeans;
        }

        /**
         * With isMore false the rows are replaced by a new list holding only the new page; with
         * isMore true the new page is appended. Example: a first page of 10 rows and then a
         * load-more of 10 gives 20 rows. A refresh that then returns 10 leaves 10.
         */
        public void setGetChatListBeans(List<GetChatListBean> getChatListBeans, boolean isMore) {
            if (!isMore) {
                /*新建聊天列表*/
                this.getChatListBeans = new ArrayList<>();
            }
            this.getChatListBeans.addAll(getChatListBeans);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A first response with no data gives a count of 0, so the list shows the empty layout
            // set in initView.
            if (getChatListBeans == null) {
                return 0;
            } else {
                return getChatListBeans.size();
            }
        }

        @Override
        public GetChatListBean getItem(int i) {
            return getChatListBeans.get(i);
        }

        /**
         * Every row reports id 0; rows are told apart by position only.
         */
        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The passed-in view is not reused. A fresh row is inflated on each call, so every row
            // gets its own holder.
            View view1 = null;
            if (getItem(i).getFromUserId() == userInfoBean.getUserId()) {
                /*如果当前用户id等于发送消息用户id，使用左侧布局*/
                view1 = View.inflate(context, R.layout.item_chart_history_info_left, null);
            } else {
                /*如果当前用户id不等于发送消息用户id，使用右侧布局*/
                view1 = View.inflate(context, R.layout.item_chart_history_info_right, null);
            }
            // The holder binds and fills the row in one step and is not kept afterwards.
            new ViewHolder(view1).setData(getItem(i));

            return view1;
        }

        class ViewHolder {
            /*头像*/
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            /*姓名*/
            @BindView(R.id.textView_name)
            TextView textViewName;
            /*时间*/
            @BindView(R.id.textView_time)
            TextView textViewTime;
            /*内容*/
            @BindView(R.id.textView_content)
            TextView textViewContent;

            ViewHolder(View view) {
                // Binding fills the four fields through the matching ViewBinding class.
                ButterKnife.bind(this, view);
            }

            void setData(GetChatListBean getChatListBean) {
                /*用户信息*/
                final UserInfoBean userInfoBean = getUserInfoByUserId(getChatListBean.getFromUserId());

                if (userInfoBean != null) {
                    /*头像*/
                    Picasso.with(context).load("http://www.healthapp.example/images/" + userInfoBean.getUserPic()).into(imageViewHead);
                    /*姓名*/
                    textViewName.setText(userInfoBean.getName());
                }
                /*时间*/
                textViewTime.setText(DateUtil.getDateStringFull(getChatListBean.getMsgTimestamp()));
                /*内容*/
                textViewContent.setText(getChartContent(getChatListBean.getContent()));
            }
        }

        /**
         * 获得聊天内容
         *
         * @param contentJson 聊天信息json字符串
         * @return 聊天内容
         */
        private String getChartContent(String contentJson) {
            // One Gson instance is built on first use and reused for every row.
            if (gson == null) {
                gson = new Gson();
            }

            // The message content is itself JSON; only the inner content text is shown.
            ChartBean chartBean = gson.fromJson(contentJson, ChartBean.class);
            return chartBean.getContent();
        }


        /**
         * 获得用户信息
         *
         * @param userId 用户id
         * @return 用户信息
         */
        private UserInfoBean getUserInfoByUserId(final Integer userId) {
            if (userInfoBeanMap == null) {
                userInfoBeanMap = new HashMap<>();
            }

            final UserInfoBean userInfoBean = userInfoBeanMap.get(userId);

            // A reply that carried no data is stored as null. A later lookup of that id therefore
            // misses again and sends another request, as does each draw before the first reply
            // lands.
            if (userInfoBean == null) {
                /*获取用户信息请求参数*/
                GetUserInfoByIdRequestBean getUserInfoByIdRequestBean = new GetUserInfoByIdRequestBean();
                getUserInfoByIdRequestBean.setUserId(userId);

                RetrofitClient.getInstance().GetUserInfoById(context, new HttpRequest<>(getUserInfoByIdRequestBean),
                        new OnHttpResultListener<HttpResult<UserInfoBean>>() {
                            @Override
                            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                                /*用户信息*/
                                UserInfoBean userInfoBean = response.getData();

                                // The reply is stored under the id captured from the call.
                                // notifyDataSetChanged makes getView run again, so setData now
                                // finds the profile.
                                userInfoBeanMap.put(userId, userInfoBean);

                                notifyDataSetChanged();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                                // A failed lookup stores nothing, so the next draw of such a row
                                // asks again.
                                return false;
                            }
                        });
            }

            // Returns the cached profile, or null while no reply has been stored yet.
            return userInfoBean;
        }
    }
}
