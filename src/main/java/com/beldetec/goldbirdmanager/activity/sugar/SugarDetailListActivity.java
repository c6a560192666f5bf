/*
 * Shows every blood glucose record of one member on one calendar day as a list. initView reads the
 * day and the member from the intent extras and titles the screen with the date. initData then
 * asks the server for that member's records between the start and end of the day. When the
 * response arrives, it sets a new adapter over the returned list. The adapter recycles row views
 * through a holder kept in each view's tag, and the empty view appears whenever the list has no
 * rows.
 */
package com.beldetec.goldbirdmanager.activity.sugar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldetec.goldbirdmanager.BaseActivity;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbirdmanager.http.bean.user.UserInfoBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.bloodglucose.GetBloodGlucoseRecordRequestBean;
import com.beldetec.goldbirdmanager.utils.DateUtil;
import com.haibin.calendarview.Calendar;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * 某一天的血糖记录："obj" 为日历中的那一天，"obj_other" 为会员
 */
public class SugarDetailListActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.linearLayout_empty)
    View linearLayoutEmpty;

    private Calendar calendar = null;

    private UserInfoBean userInfoBean = null;

    @Override
    public int getContentId() {
        return R.layout.activity_sugar_detail_list;
    }

    @Override
    public void initView() {
        // Both extras are required, because the title below and initData read them directly, so
        // initView must run before initData.
        calendar = (Calendar) getIntent().getSerializableExtra("obj");
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("obj_other");

        // Month and day are padded to two digits, so month 5 and day 7 appear as 05 and 07.
        setTitle(String.format(Locale.CHINA, "%d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        listView.setEmptyView(linearLayoutEmpty);
    }

    @Override
    public void initData() {
        GetBloodGlucoseRecordRequestBean request = new GetBloodGlucoseRecordRequestBean();
        // A page size of Integer.MAX_VALUE asks for all of the day's records in a single page.
        request.setPageSize(Integer.MAX_VALUE);
        request.setStartDate(DateUtil.getDayBegin(calendar));
        request.setEndDate(DateUtil.getDayEnd(calendar));
        request.setUserId(userInfoBean.getUserId());

        RetrofitClient.getInstance().GetBloodGlucoseRecord(context, new HttpRequest<>(request), new OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> response) {
                // If the response carries no data list, the adapter counts zero rows and the empty
                // view set in initView is shown.
                listView.setAdapter(new MyAdapter(response.getData()));
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<GetBloodGlucoseRecordBean>>> call, HttpResult<List<GetBloodGlucoseRecordBean>> response, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    public class MyAdapter extends BaseAdapter {
        private List<GetBloodGlucoseRecordBean> beans = null;

        public MyAdapter(List<GetBloodGlucoseRecordBean> beans) {
            this.beans = beans;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows rather than an exception.
            return beans == null ? 0 : beans.size();
        }

        @Override
        public GetBloodGlucoseRecordBean getItem(int position) {
            return beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no view to reuse; its holder is kept in the
            // tag so reused rows skip the view lookups.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_sugar_detail, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.textView_type)
            TextView textViewType;
            @BindView(R.id.textView_value)
            TextView textViewValue;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(GetBloodGlucoseRecordBean bean) {
                textViewTime.setText(DateUtil.getTimeString(bean.getOperateDate()));
                // type 1: 餐前，2: 餐后
                textViewType.setText(bean.getType() == 1 ? "餐前" : bean.getType() == 2 ? "餐后" : "");
                textViewValue.setText(String.valueOf(bean.getValue()));
            }
        }
    }
}
