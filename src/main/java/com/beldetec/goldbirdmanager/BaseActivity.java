/*
 * Base for every screen here: onCreate sets the layout when getContentId is non-zero, onPostCreate
 * binds the views with ButterKnife and then calls initView and initData, and onResume runs
 * initData again after the screen returns from the background when isBackRefresh says so. It also
 * offers title and action-text helpers, Intent shortcuts that pass Serializable extras under fixed
 * keys, and one reusable progress dialog, and it forwards permission results to MPermissionUtil.
 */
package com.beldetec.goldbirdmanager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.beldetec.goldbirdmanager.utils.MPermissionUtil;

import java.io.Serializable;

/**
 * 界面基类：内容布局、ButterKnife 绑定、标题栏、跳转与等待框
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate, so it is null until then; subclasses use it for toasts,
     * dialogs and requests.
     */
    protected Context context = null;

    private ProgressDialog progressDialog = null;

    /**
     * True only between onRestart and the next onResume, which tells a return from the background
     * apart from the first start.
     */
    private boolean isRestarted = false;

    /**
     * @return 内容布局，0 表示子类自己设置
     */
    public abstract int getContentId();

    public abstract void initView();

    public abstract void initData();

    /**
     * @return 回到前台时是否重新加载数据
     */
    public abstract boolean isBackRefresh();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getContentId() != 0) {
            setContentView(getContentId());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 子类的 onCreate 可能自己设置布局，所以在其之后绑定
        ButterKnife.bind(this);
        // initView runs before initData so data callbacks find titles and bound views already set
        // up.
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isRestarted = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到前台时重新加载；碎片事务要在 onStart 之后才能提交
        if (isRestarted && isBackRefresh()) {
            initData();
        }
        // Reset so the next reload needs a fresh onRestart.
        isRestarted = false;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The title TextView is optional; layouts without textView_title only get the window
        // title.
        TextView textViewTitle = findViewById(R.id.textView_title);
        if (textViewTitle != null) {
            textViewTitle.setText(title);
        }
    }

    /**
     * 标题栏右侧文字，点击调用 action
     */
    public void setActionText(String text) {
        // Unlike setTitle there is no null check here, so the layout must contain textView_action.
        TextView textViewAction = findViewById(R.id.textView_action);
        textViewAction.setText(text);
        textViewAction.setVisibility(View.VISIBLE);
        textViewAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action(v);
            }
        });
    }

    /**
     * 标题栏右侧文字的点击
     */
    public void action(View v) {
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void goActivity(Class<?> cls, Serializable obj) {
        Intent intent = new Intent(this, cls);
        // The target activity must read this extra back under the key obj; the two-object overload
        // adds obj_other.
        intent.putExtra("obj", obj);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, Serializable obj, Serializable objOther) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("obj", obj);
        intent.putExtra("obj_other", objOther);
        startActivity(intent);
    }

    public void showProgressDialog(String message) {
        // Created once and reused, so repeated calls only change the message instead of stacking
        // dialogs; only touches outside are blocked from cancelling it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // No-op when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
