// Stand-in for the maker's common library (not served by any registry): MVP base activity.
package com.common.android.fui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

/**
 * Sets the content view from getLayoutResId(), binds the views, then calls bindPresenter(),
 * bindViewById(), bindEvent() and bindData() in that order.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends FragmentActivity {
    protected P mPresenter;
    protected M mModel;
    private ProgressDialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        int color = bindColorPrimary();
        if (color != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
        }
        ButterKnife.bind(this);
        bindPresenter();
        bindViewById();
        bindEvent();
        bindData();
    }

    protected abstract int getLayoutResId();

    /** Colour resource for the status bar; 0 leaves it. */
    protected int bindColorPrimary() {
        return 0;
    }

    /** Creates presenter and model from the type arguments. */
    protected void bindPresenter() {
        mPresenter = TypeArgs.create(this, BaseActivity.class, 0);
        mModel = TypeArgs.create(this, BaseActivity.class, 1);
    }

    protected void bindViewById() {
    }

    protected void bindEvent() {
    }

    protected void bindData() {
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResults(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void defaultFinish() {
        finish();
    }

    public void showLoadDialog(String message) {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(this);
            mLoadDialog.setCancelable(false);
        }
        mLoadDialog.setMessage(message);
        mLoadDialog.show();
    }

    public void dismissLoadDialog() {
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoadDialog();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
