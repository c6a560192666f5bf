/*
 * Shows the signed-in user's member list as a searchable list with letter headers and a footer
 * count, and opens a chat when a row is tapped. initView wires the listeners and builds a single
 * request object, and the search field keeps that object updated. initData sends the request to
 * one of two endpoints, chosen by the user type stored in preferences. Each response either
 * creates the adapter or swaps in the new list. Pull-to-refresh, the keyboard search action and
 * the base class all reach initData through refreshData or refreshMore, and the letter buttons
 * scroll to the first row with the matching first letter.
 */
package com.beldetec.goldbirdmanager.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbirdmanager.BaseRefreshFragment;
import com.beldetec.goldbirdmanager.R;
import com.beldetec.goldbirdmanager.activity.ChatWithFriendsActivity;
import com.beldetec.goldbirdmanager.activity.ScanMemberActivity;
import com.beldetec.goldbirdmanager.http.ApiService;
import com.beldetec.goldbirdmanager.http.OnHttpResultListener;
import com.beldetec.goldbirdmanager.http.RetrofitClient;
import com.beldetec.goldbirdmanager.http.bean.HttpResult;
import com.beldetec.goldbirdmanager.http.bean.member.GetMembersBean;
import com.beldetec.goldbirdmanager.http.request_bean.HttpRequest;
import com.beldetec.goldbirdmanager.http.request_bean.member.GetMembersRequestBean;
import com.beldetec.goldbirdmanager.intent.ChatIntent;
import com.beldetec.goldbirdmanager.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

public class FriendsFragment extends BaseRefreshFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.editText_search)
    EditText editTextSearch;
    /**
     * Footer holding the count text; added once in initView and marked non-selectable, so taps on
     * it are not handled as list items.
     */
    private View viewFooter = null;
    private TextView textViewFriendsCount;
    /**
     * Null until the first successful response; later responses replace its list instead of
     * building a new adapter.
     */
    private MyAdapter adapter = null;
    /**
     * One request object reused for every load, so the name last typed into the search field is
     * carried into each later request.
     */
    private GetMembersRequestBean getMembersRequestBean = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public int getContentId() {
        return R.layout.fragment_friends;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("患者");
        setActionImage(R.drawable.ic_scan_small);

        // This fragment serves as both the refresh listener and the item click listener; a swipe
        // arrives at onRefresh, which calls refreshData.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        viewFooter = View.inflate(context, R.layout.view_friends_count, null);
        textViewFriendsCount = viewFooter.findViewById(R.id.textView_friends_count);
        listView.addFooterView(viewFooter, null, false);

        // Paging fields are left null, and nothing in this class sets them afterwards.
        getMembersRequestBean = new GetMembersRequestBean();
        getMembersRequestBean.setPageNum(null);
        getMembersRequestBean.setPageSize(null);

        // Only the keyboard's search action starts a load; returning true consumes it, and any
        // other action falls through to default handling.
        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshData();
                    return true;
                }
                return false;
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only updates the request's name filter; the list changes on the next
                // search action or refresh.
                getMembersRequestBean.setMemberName(editTextSearch.getText().toString());
            }
        });
    }

    /**
     * isLoadMore is not read here, so refresh and load-more send the same request. If the stored
     * user type matches neither case, no request is sent, and the refresh indicator stays as the
     * caller left it.
     */
    @Override
    public void initData(final boolean isLoadMore) {

        String lastUserType = SharedPreferencesUtil.getLastUserType();
        switch (lastUserType) {
            case "attache":
                // Both branches handle the response the same way; only the endpoint differs.
                RetrofitClient.getInstance().GetAttachMembers(context, new HttpRequest<>(getMembersRequestBean), new OnHttpResultListener<HttpResult<List<GetMembersBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<GetMembersBean>>> call, HttpResult<List<GetMembersBean>> response) {
                        // The indicator is cleared before the list is updated, on success and on
                        // failure alike.
                        swipeRefreshLayout.setRefreshing(false);
                        List<GetMembersBean> getMembersBeans = response.getData();
                        // The first response creates and attaches the adapter; later ones replace
                        // its list, which calls notifyDataSetChanged so the visible rows redraw.
                        if (adapter == null) {
                            adapter = new MyAdapter(getMembersBeans);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setGetMembersBeans(getMembersBeans);
                        }

                        // The count follows the received list and shows 0 when the list is null;
                        // for example, 12 members put "12" in front of the suffix label.
                        textViewFriendsCount.setText((getMembersBeans != null ? getMembersBeans.size() : 0) + "位患者");
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<GetMembersBean>>> call, HttpResult<List<GetMembersBean>> errorResult, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only the indicator is cleared here; the list and the count keep their
                        // previous content.
                        return false;
                    }
                });
                break;
            case "doctor":
                RetrofitClient.getInstance().GetDoctorMembers(context, new HttpRequest<>(getMembersRequestBean), new OnHttpResultListener<HttpResult<List<GetMembersBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<GetMembersBean>>> call, HttpResult<List<GetMembersBean>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        List<GetMembersBean> getMembersBeans = response.getData();
                        if (adapter == null) {
                            adapter = new MyAdapter(getMembersBeans);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setGetMembersBeans(getMembersBeans);
                        }

                        textViewFriendsCount.setText((getMembersBeans != null ? getMembersBeans.size() : 0) + "位患者");
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<GetMembersBean>>> call, HttpResult<List<GetMembersBean>> errorResult, Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * Turns the indicator on explicitly, because the keyboard search action also lands here and no
     * swipe has started it.
     */
    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    /**
     * Hides the indicator and reloads; the reload replaces the whole list rather than appending to
     * it.
     */
    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    /**
     * Positions map straight to adapter items, because the list has no header views and the footer
     * cannot be selected. Only the member's user id is passed to the chat screen.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GetMembersBean item = adapter.getItem(position);
        ChatIntent intent = new ChatIntent();
        intent.setUserId(item.getUserId());
        goActivity(ChatWithFriendsActivity.class, intent);
    }

    public class MyAdapter extends BaseAdapter {

        /**
         * May be null when a response carries no data; getCount treats that as an empty list.
         */
        private List<GetMembersBean> getMembersBeans = null;

        public MyAdapter(List<GetMembersBean> getMembersBeans) {
            this.getMembersBeans = getMembersBeans;
        }

        public List<GetMembersBean> getGetMembersBeans() {
            return getMembersBeans;
        }

        public void setGetMembersBeans(List<GetMembersBean> getMembersBeans) {
            this.getMembersBeans = getMembersBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return getMembersBeans == null ? 0 : getMembersBeans.size();
        }

        @Override
        public GetMembersBean getItem(int position) {
            // Has no bounds or null check, so callers must pass a position below getCount.
            return getMembersBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, and nothing here reads the id.
            return 0;
        }

        /**
         * Recycles rows: a new row is inflated and bound only when convertView is null, and the
         * holder kept in the view's tag lets a recycled row skip the view lookups.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_friends, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(position);
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_index)
            TextView textViewIndex;
            @BindView(R.id.imageView_head)
            ImageView imageViewHead;
            @BindView(R.id.imageView_head_warning)
            ImageView imageViewHeadWarning;
            @BindView(R.id.textView_name)
            TextView textViewName;
            @BindView(R.id.textView_num)
            TextView textViewNum;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * A letter header shows only on the first row that carries that letter. With letters
             * A, A, B, rows 0 and 2 show "A" and "B" and row 1 hides its header. This groups rows
             * correctly only if the list arrives sorted by letter.
             */
            void setData(int position) {
                GetMembersBean item = getItem(position);
                String firstLetter = item.getFirstLetter();
                if (position == getPositionForSection(firstLetter)) {
                    textViewIndex.setVisibility(View.VISIBLE);
                    textViewIndex.setText(firstLetter);
                } else {
                    textViewIndex.setVisibility(View.GONE);
                }

                // The image URL is the base image address followed by the member's picture path.
                Picasso.with(context).load(ApiService.BASE_IMAGE_URL + item.getUserPic())
                        .into(imageViewHead);
                // Every branch sets the visibility, the icon and both text colours, because a
                // recycled row would otherwise keep the previous member's styling. Warning 1 with
                // level 1 gets the high icon and red text; warning 1 with any other level gets the
                // low icon and blue text.
                if (item.getWarning() == 1) {
                    if (item.getLevel() == 1) {
                        imageViewHeadWarning.setVisibility(View.VISIBLE);
                        imageViewHeadWarning.setImageResource(R.drawable.ic_warning_for_head_high);
                        textViewName.setTextColor(getResources().getColor(R.color.red));
                        textViewNum.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        imageViewHeadWarning.setVisibility(View.VISIBLE);
                        imageViewHeadWarning.setImageResource(R.drawable.ic_warning_for_head_low);
                        textViewName.setTextColor(getResources().getColor(R.color.blue));
                        textViewNum.setTextColor(getResources().getColor(R.color.blue));
                    }
                } else {
                    // INVISIBLE keeps the icon's space so the row layout does not shift, and
                    // resource 0 clears the previous image.
                    imageViewHeadWarning.setVisibility(View.INVISIBLE);
                    imageViewHeadWarning.setImageResource(0);
                    textViewName.setTextColor(getResources().getColor(R.color.text_black_deep));
                    textViewNum.setTextColor(getResources().getColor(R.color.text_black_normal));
                }

                textViewName.setText(item.getName());
                textViewNum.setText(item.getMemberNum());
            }

            /**
             * Linear scan that returns the index of the first item whose first letter equals the
             * argument, or -1 if there is none. It runs for every bound row, so binding cost grows
             * with the list size.
             */
            public int getPositionForSection(String string) {
                for (int i = 0; i < getCount(); i++) {
                    String sortStr = getItem(i).getFirstLetter();
                    if (TextUtils.equals(string, sortStr)) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    /**
     * The action icon and its text both open the scan screen; each letter button, and the symbol
     * button as "#", scrolls the list to that letter.
     */
    @OnClick({R.id.imageView_action, R.id.textView_action, R.id.textView_A, R.id.textView_B, R.id.textView_C, R.id.textView_D, R.id.textView_E, R.id.textView_F, R.id.textView_G, R.id.textView_H, R.id.textView_I, R.id.textView_J, R.id.textView_K, R.id.textView_L, R.id.textView_M, R.id.textView_N, R.id.textView_O, R.id.textView_P, R.id.textView_Q, R.id.textView_R, R.id.textView_S, R.id.textView_T, R.id.textView_U, R.id.textView_V, R.id.textView_W, R.id.textView_X, R.id.textView_Y, R.id.textView_Z, R.id.textView_symbol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_action:
            case R.id.textView_action:
                goActivity(ScanMemberActivity.class);
                break;
            case R.id.textView_A:
                moveToIndex("A");
                break;
            case R.id.textView_B:
                moveToIndex("B");
                break;
            case R.id.textView_C:
                moveToIndex("C");
                break;
            case R.id.textView_D:
                moveToIndex("D");
                break;
            case R.id.textView_E:
                moveToIndex("E");
                break;
            case R.id.textView_F:
                moveToIndex("F");
                break;
            case R.id.textView_G:
                moveToIndex("G");
                break;
            case R.id.textView_H:
                moveToIndex("H");
                break;
            case R.id.textView_I:
                moveToIndex("I");
                break;
            case R.id.textView_J:
                moveToIndex("J");
                break;
            case R.id.textView_K:
                moveToIndex("K");
                break;
            case R.id.textView_L:
                moveToIndex("L");
                break;
            case R.id.textView_M:
                moveToIndex("M");
                break;
            case R.id.textView_N:
                moveToIndex("N");
                break;
            case R.id.textView_O:
                moveToIndex("O");
                break;
            case R.id.textView_P:
                moveToIndex("P");
                break;
            case R.id.textView_Q:
                moveToIndex("Q");
                break;
            case R.id.textView_R:
                moveToIndex("R");
                break;
            case R.id.textView_S:
                moveToIndex("S");
                break;
            case R.id.textView_T:
                moveToIndex("T");
                break;
            case R.id.textView_U:
                moveToIndex("U");
                break;
            case R.id.textView_V:
                moveToIndex("V");
                break;
            case R.id.textView_W:
                moveToIndex("W");
                break;
            case R.id.textView_X:
                moveToIndex("X");
                break;
            case R.id.textView_Y:
                moveToIndex("Y");
                break;
            case R.id.textView_Z:
                moveToIndex("Z");
                break;
            case R.id.textView_symbol:
                moveToIndex("#");
                break;
        }
    }

    /**
     * Scrolls so the first member with a matching first letter sits at the top, using the same
     * comparison as getPositionForSection. If no member has that letter, the list does not move.
     */
    private void moveToIndex(String string) {
        // no data loaded yet
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            GetMembersBean item = adapter.getItem(i);
            String firstLetter = item.getFirstLetter();
            if (TextUtils.equals(string, firstLetter)) {
                listView.setSelection(i);//移动后 置顶
                return;
            }
        }
    }
}
