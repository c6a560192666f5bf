/*
 * ListView that registers itself as its own scroll listener and calls an optional listener when
 * scrolling comes to rest with the last row on screen, so a screen can load its next page. Because
 * it takes the single scroll-listener slot, a caller that sets its own OnScrollListener replaces
 * this behavior.
 */
package com.beldetec.goldbirdmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 滑动到底部停下时通知加载更多的列表
 */
public class ListViewWithLoadMore extends ListView implements AbsListView.OnScrollListener {

    public interface OnAdapterViewMoreListener {
        void onMore();
    }

    private OnAdapterViewMoreListener onAdapterViewMoreListener = null;

    public ListViewWithLoadMore(Context context) {
        // Delegates with null attributes so that both constructors install the scroll listener.
        this(context, null);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnAdapterViewMoreListener(OnAdapterViewMoreListener onAdapterViewMoreListener) {
        this.onAdapterViewMoreListener = onAdapterViewMoreListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 停止滑动且最后一行可见时加载下一页
        if (scrollState == SCROLL_STATE_IDLE && onAdapterViewMoreListener != null
                && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
            // Fires on each stop at the bottom, so stopping there again fires again; an empty list
            // never fires, because of the count check.
            onAdapterViewMoreListener.onMore();
        }
    }

    /**
     * Left empty, since only the idle state is checked.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
