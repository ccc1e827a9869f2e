// Stand-in for the maker's common library (not served by any registry): MVP base fragment.
package com.common.android.fui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.common.android.fui.activity.BaseModel;
import com.common.android.fui.activity.BasePresenter;
import com.common.android.fui.activity.TypeArgs;

/**
 * Creates presenter and model from the type arguments and calls initPresenter() in onCreate; each
 * new view is inflated from getLayoutResId(), bound, then bindViewById(), bindEvent(), bindData().
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment {
    protected P mPresenter;
    protected M mModel;
    private ProgressDialog mLoadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = TypeArgs.create(this, BaseFragment.class, 0);
        mModel = TypeArgs.create(this, BaseFragment.class, 1);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        int color = bindColorPrimary();
        if (color != 0) {
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), color));
        }
        ButterKnife.bind(this, view);
        bindViewById();
        bindEvent();
        bindData();
        return view;
    }

    protected abstract int getLayoutResId();

    /** Colour resource for the status bar; 0 leaves it. */
    protected int bindColorPrimary() {
        return 0;
    }

    protected void initPresenter() {
    }

    protected void bindViewById() {
    }

    protected void bindEvent() {
    }

    protected void bindData() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void showLoadDialog(String message) {
        if (mLoadDialog == null) {
            mLoadDialog = new ProgressDialog(getActivity());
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
    public void onDestroyView() {
        dismissLoadDialog();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
