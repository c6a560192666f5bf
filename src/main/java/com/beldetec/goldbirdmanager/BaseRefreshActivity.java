/*
 * Adds paged loading to BaseActivity: subclasses implement initData(boolean) for the first or next
 * page, plus the swipe-refresh, load-more and item-click callbacks.
 */
package com.beldetec.goldbirdmanager;

import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetec.goldbirdmanager.view.ListViewWithLoadMore;

/**
 * 带下拉刷新与加载更多的界面基类
 */
public abstract class BaseRefreshActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ListViewWithLoadMore.OnAdapterViewMoreListener, AdapterView.OnItemClickListener {

    public abstract void refreshData();

    public abstract void refreshMore();

    /**
     * @param isLoadMore true 加载下一页，false 加载首页
     */
    public abstract void initData(boolean isLoadMore);

    @Override
    public void initData() {
        // The initial load and each back-refresh always fetch the first page.
        initData(false);
    }
}
