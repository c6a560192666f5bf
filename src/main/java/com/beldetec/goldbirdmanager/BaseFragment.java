/*
 * Fragment counterpart of BaseActivity: onCreateView inflates getContentId without attaching it
 * and binds ButterKnife to that view, onViewCreated then runs initView and initData, and later
 * resumes run initData again when isBackRefresh is true.
 */
package com.beldetec.goldbirdmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.io.Serializable;

/**
 * 碎片基类：布局、ButterKnife 绑定、标题栏与跳转
 */
public abstract class BaseFragment extends Fragment {
    protected Context context = null;

    /**
     * Starts true so the resume right after onViewCreated does not load the data a second time.
     */
    private boolean isFirstResume = true;

    public abstract int getContentId();

    public abstract void initView();

    public abstract void initData();

    /**
     * @return 回到前台时是否重新加载数据
     */
    public abstract boolean isBackRefresh();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity; null until onCreateView first runs.
        context = getActivity();
        // There is no zero case here, so each subclass must return a real layout id.
        View view = inflater.inflate(getContentId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstResume && isBackRefresh()) {
            initData();
        }
        isFirstResume = false;
    }

    public void setTitle(String title) {
        // getView is only non-null after onCreateView returns, and the layout must hold
        // textView_title and, for setActionImage, imageView_action.
        TextView textViewTitle = getView().findViewById(R.id.textView_title);
        textViewTitle.setText(title);
    }

    public void setActionImage(int resId) {
        ImageView imageViewAction = getView().findViewById(R.id.imageView_action);
        imageViewAction.setImageResource(resId);
        imageViewAction.setVisibility(View.VISIBLE);
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void goActivity(Class<?> cls, Serializable obj) {
        Intent intent = new Intent(context, cls);
        // Same obj key that BaseActivity.goActivity uses.
        intent.putExtra("obj", obj);
        startActivity(intent);
    }
}
