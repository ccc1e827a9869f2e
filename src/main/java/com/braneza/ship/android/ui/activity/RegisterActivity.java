/*
 * Registration screen: checks phone, verification code and password locally, then asks the
 * presenter either to send a code or to register. Results come back through showSuccess, which
 * closes the loading dialog and either finishes the screen after registration or starts a
 * countdown on the get-code button after a code is sent. showError shows its message in the status
 * text. The countdown helper is kept in mHelper, so a new one can stop the old one and onDestroy
 * can reach the last one.
 */
package com.braneza.ship.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.futils.StrUtil;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.RegisterData;
import com.braneza.ship.android.module.SmsData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.widget.CountDownButtonHelper;
import com.braneza.ship.android.utils.StringUtils;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.center_view)
    View centerView;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_state_bar)
    TextView tvStateBar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_getsms)
    Button tvGetsms;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.lly_input_bar)
    LinearLayout llyInputBar;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.tv_login_now)
    TextView tvLoginNow;


    /**
     * Null until the first code is sent; at most one helper is kept, and it is replaced on each
     * successful send.
     */
    private CountDownButtonHelper mHelper;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected int bindColorPrimary() {
        return R.color.transparent;
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // INVISIBLE keeps the status text's space in the layout at start; the click handlers later
        // use GONE, which collapses it.
        tvStateBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        /**
         * 注册
         */
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any error left from an earlier attempt is hidden before the checks run, so only
                // the current result shows.
                tvStateBar.setVisibility(View.GONE);
                // Checks run in order and stop at the first failure: empty phone, invalid mobile
                // (shown in the status text, not a toast), empty code, empty password, password
                // length outside 6 to 12, then StringUtils.isDigit. For example, a 5-character or
                // a 13-character password both get state_input_password2.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_mobile);
                } else if (!StrUtil.isMobile(etPhone.getText().toString())) {
                    tvStateBar.setVisibility(View.VISIBLE);
                    tvStateBar.setText(R.string.state_input_mobilez_error);
                } else if (TextUtils.isEmpty(etSms.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_sms);
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_password);
                } else if (etPassword.getText().toString().length() < 6 || etPassword.getText().toString().length() > 12) {
                    ToastUtil.show(getActivity(), R.string.state_input_password2);
                } else if (!StringUtils.isDigit(etPassword.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_password2);
                } else {
                    // The loading dialog stays until showSuccess or showError dismisses it.
                    showLoadDialog(getString(R.string.state_register_ing));
                    mPresenter.register(etPhone.getText().toString(),
                            etPassword.getText().toString(),
                            etSms.getText().toString());
                }
            }
        });
        /**
         * 获取验证码
         */
        tvGetsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_mobile);
                } else {
                    tvStateBar.setVisibility(View.GONE);
                    if (!StrUtil.isMobile(etPhone.getText().toString())) {
                        tvStateBar.setVisibility(View.VISIBLE);
                        tvStateBar.setText(R.string.state_input_mobilez_error);
                    } else {
                        // No loading dialog is opened for this request, though showSuccess and
                        // showError still call dismissLoadDialog.
                        mPresenter.getSms(1, etPhone.getText().toString());
                    }
                }
            }
        });

        /**
         * 返回登陆页面
         */
        tvLoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
        // A successful registration closes the screen; objects of other types only close the
        // dialog.
        if (object instanceof RegisterData) {
            ToastUtil.show(getActivity(), R.string.register_success);
            finish();
        }
        if (object instanceof SmsData) {
            ToastUtil.show(getActivity(), R.string.sms_success);
            tvGetsms.setTextColor(getResources().getColor(R.color.white));
            // A previous countdown is handed its onDestroy first, so two helpers do not both drive
            // the same button.
            if (mHelper != null) {
                mHelper.onDestroy();
            }
            // The helper gets the button, the last_seconds text, 60 and 1. When it finishes, the
            // listener restores the theme colour and the get-code text that the white colour above
            // replaced.
            mHelper = new CountDownButtonHelper(tvGetsms, getString(R.string.last_seconds), 60, 1);
            mHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {
                    tvGetsms.setTextColor(getResources().getColor(R.color.theme_color_primary));
                    tvGetsms.setText(R.string.login_getsms);
                }
            });
            mHelper.start();
        }
    }

    @Override
    public void showError(int errno) {
        dismissLoadDialog();
        // Errors go to the status text rather than a toast, and stay visible until a later click
        // hides them.
        tvStateBar.setVisibility(View.VISIBLE);
        tvStateBar.setText(ConstantsKeys.getError(errno));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the screen's destruction on to the helper, if a code was ever sent.
        if (mHelper != null) {
            mHelper.onDestroy();
        }
    }

}
