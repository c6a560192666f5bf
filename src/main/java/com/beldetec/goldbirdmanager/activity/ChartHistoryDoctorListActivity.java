/*
 * Lists the doctors a given member has chatted with and opens that chat history when a doctor is
 * tapped. The member arrives as a serialized UserInfoBean in the intent extra "obj". initData
 * sends its user id through RetrofitClient.GetDoctorChatList, and the reply either creates the
 * MyAdapter or replaces its list. Pull-to-refresh, the load-more callback and a tap on the empty
 * placeholder all lead to initData. Both the success and failure callbacks turn the swipe spinner
 * off.
 */
package com.beldetec.goldbirdmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbirdmanager.BaseRefreshActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.chart.GetDoctorChatListBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.chart.GetDoctorChatListRequestBean;

import java.util.List;

import retrofit2.Call;

public class ChartHistoryDoctorListActivity extends BaseRefreshActivity {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;

    /**
     * Created on the first successful reply and reused afterwards; it stays null until then.
     */
    private MyAdapter adapter = null;
    /**
     * The member whose chats are listed. It is read from the intent in initView, so initData
     * depends on initView having run first.
     */
    private UserInfoBean userInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("医生");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // The ListView shows the empty layout whenever the adapter is null or has zero rows,
        // including before any reply arrives.
        listView.setEmptyView(linearLayoutEmpty);

        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("obj");
    }

    @Override
    public void refreshData() {
        // Shows the spinner for a full reload; the callbacks in initData turn it off when the call
        // ends.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isLoadMore) {
        GetDoctorChatListRequestBean getDoctorChatListRequestBean = new GetDoctorChatListRequestBean();
        getDoctorChatListRequestBean.setMemberUserId(userInfoBean.getUserId());
        RetrofitClient.getInstance().GetDoctorChatList(context, new HttpRequest<>(getDoctorChatListRequestBean), new OnHttpResultListener<HttpResult<List<GetDoctorChatListBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetDoctorChatListBean>>> c, HttpResult<List<GetDoctorChatListBean>> response) {
                swipeRefreshLayout.setRefreshing(false);
                List<GetDoctorChatListBean> getDoctorChatListBeans = response.getData();
                // The first reply creates and attaches the adapter. Later replies swap in the new
                // list and notify the ListView, so rows are replaced, not appended. A null data
                // list gives zero rows, because getCount treats null as empty.
                if (adapter == null) {
                    adapter = new MyAdapter(getDoctorChatListBeans);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setGetDoctorChatListBeans(getDoctorChatListBeans);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetDoctorChatListBean>>> c, HttpResult<List<GetDoctorChatListBean>> response, Throwable t) {
                // Failure also stops the spinner, and the current list stays as it was.
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }
        });
    }

    @OnClick(R.id.linearLayout_empty)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_empty:
                // Tapping the empty placeholder retries the load.
                refreshData();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens ChartHistoryInfoListActivity, passing both the member and the tapped doctor's
        // entry.
        goActivity(ChartHistoryInfoListActivity.class, userInfoBean, adapter.getItem(position));
    }

    /**
     * Holds the doctor list. Rows reuse recycled views through the ViewHolder stored in each
     * view's tag.
     */
    public class MyAdapter extends BaseAdapter {
        class ViewHolder {
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            @BindView(R.id.textView_name)
            TextView textViewName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetDoctorChatListBean obj) {
                // Picasso loads the avatar from a fixed image host followed by the entry's picture
                // name, and the name goes into the text view.
                Picasso.with(context).load("http://www.clinic-images.example/images/" + obj.getUserPic()).into(imageViewHead);
                textViewName.setText(obj.getName());
            }
        }

        private List<GetDoctorChatListBean> getDoctorChatListBeans = null;

        public MyAdapter(List<GetDoctorChatListBean> getDoctorChatListBeans) {
            this.getDoctorChatListBeans = getDoctorChatListBeans;
        }

        public List<GetDoctorChatListBean> getGetDoctorChatListBeans() {
            return getDoctorChatListBeans;
        }

        public void setGetDoctorChatListBeans(List<GetDoctorChatListBean> obj) {
            getDoctorChatListBeans = obj;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows, which lets the empty view appear.
            return getDoctorChatListBeans == null ? 0 : getDoctorChatListBeans.size();
        }

        @Override
        public GetDoctorChatListBean getItem(int position) {
            return getDoctorChatListBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; onItemClick works from the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            // A new row is inflated, and its ViewHolder stored in the tag, only when no recycled
            // view is given. Recycled views reuse the stored holder, and setData then overwrites
            // both of its views.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_chart_history_doctor, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
            return convertView;
        }
    }


    /**
     * The SwipeRefreshLayout pull gesture arrives here, because initView registered this activity
     * as its listener.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_chart_history_doctor_list;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
