/*
 * Shows the app's label and version name under a back-arrow title bar that extends into the status
 * bar area. The BaseActivity hooks wire the presenter, adjust and label the bar, make the back
 * arrow finish the screen, and fill in the texts from PackageManager. The screen issues no
 * requests, so only the error callback does anything, turning a code into a toast.
 */
package com.braneza.ship.android.ui.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;

/**
 * 关于：应用名称和版本号（从 PackageManager 读取）
 */
public class AboutActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.tv_app_name)
    TextView tvAppName;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        // Gives the presenter this view and the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // Adds the status bar height to the bar's height and top padding, so the content area
        // keeps its size: a 56 px bar under a 24 px status bar becomes 80 px high with 24 px of
        // top padding.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);
        commonTitleBar.setTitle(R.string.title_about);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        commonTitleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        PackageManager pm = getPackageManager();
        // The label comes from the application entry of the manifest.
        tvAppName.setText(getApplicationInfo().loadLabel(pm));
        try {
            tvVersion.setText(getString(R.string.about_version, pm.getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccess(Object o) {
    }

    /**
     * Maps the code through ConstantsKeys.getError and shows the message as a toast.
     */
    @Override
    public void showError(int error) {
        ToastUtil.show(getActivity(), ConstantsKeys.getError(error));
    }
}
