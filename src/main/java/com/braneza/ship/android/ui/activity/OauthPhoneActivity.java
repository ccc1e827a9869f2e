/*
 * First step of password recovery: the user enters a phone number, the screen asks the presenter
 * for a verification code, and on success opens OauthFrogetActivity with that number. The
 * presenter is wired to this view in bindPresenter and reports back through showSuccess or
 * showError, which both close the loading dialog opened before the request. When the next screen
 * returns RESULT_OK, this screen closes too.
 */
package com.braneza.ship.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.SmsData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;

/**
 * 找回密码/第一步
 */
public class OauthPhoneActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {


    @Bind(R.id.common_title_bar)
    RelativeLayout commonTitleBar;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.bt_right)
    Button btRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.bt_getsms)
    Button btGetsms;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oauth_phone;
    }

    @Override
    protected int bindColorPrimary() {
        return R.color.transparent;
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The title bar grows by the status bar height and is padded down by the same amount, so
        // its content sits below the status bar; e.g. a 48px bar with a 24px status bar becomes
        // 72px tall with 24px top padding. This relies on the layout giving the bar a fixed
        // height.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());//状态栏高度
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();

        tvTitle.setText(R.string.title_oauth_phone);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 下一步
         */
        btGetsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_mobile);
                } else if (etPhone.getText().toString().length() != 11) {
                    ToastUtil.show(getActivity(), R.string.state_input_mobile_true);
                } else {
                    showLoadDialog(getString(R.string.state_sms_ing));
                    // The loading dialog stays up until showSuccess or showError dismisses it.
                    // This screen passes 2 as the first argument, where RegisterActivity passes 1.
                    mPresenter.getSms(2, etPhone.getText().toString());
                }
            }
        });
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void showSuccess(Object object) {
        dismissLoadDialog();
        // Results other than SmsData only close the dialog. The entered number travels under the
        // key "DATA" with request code 100.
        if (object instanceof SmsData) {
            ToastUtil.show(getActivity(),  R.string.state_sms_success);
            Bundle bundle = new Bundle();
            bundle.putString("DATA", etPhone.getText().toString());
            Intent intent = new Intent(this, OauthFrogetActivity.class);
            intent.putExtras(bundle);
            startActivityForResults(intent, 100);
        }
    }

    @Override
    public void showError(int errno) {
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(errno));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * 返回上一页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改密码成功,则finish page
        if (RESULT_OK == resultCode) {
            this.finish();
        }
    }

}
