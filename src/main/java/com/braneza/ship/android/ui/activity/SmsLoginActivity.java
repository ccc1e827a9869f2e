/*
 * Login screen that signs in with a phone number and an SMS code. The get-code button validates
 * the number and asks the presenter for a code. The login button checks the number's length and
 * that a code was entered before calling smsLogin. showSuccess branches on the result type: a code
 * result starts a countdown on the button, and a user result saves the session and opens
 * MainActivity in a new task. mHelper holds the running countdown and is torn down when it is
 * replaced or when the activity is destroyed.
 */
package com.braneza.ship.android.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.futils.StrUtil;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.SmsData;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.widget.CountDownButtonHelper;

/**
 * 短信登录：获取验证码后用手机号和验证码登录，成功后同密码登录
 */
public class SmsLoginActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {

    /**
     * 短信登录的验证码类型（1 注册 2 找回密码）
     */
    private static final int SMS_TYPE_LOGIN = 3;

    @Bind(R.id.tv_state_bar)
    TextView tvStateBar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.tv_getsms)
    Button tvGetsms;
    @Bind(R.id.login)
    Button login;

    /**
     * The countdown running on tvGetsms. It stays null until the first code result arrives.
     */
    private CountDownButtonHelper mHelper;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected int bindColorPrimary() {
        // Returns a transparent colour resource for BaseActivity to use in place of the app's
        // primary colour.
        return R.color.transparent;
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // tvStateBar doubles as the inline error line. INVISIBLE rather than GONE keeps its space,
        // so the layout does not shift when an error appears.
        tvStateBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        tvGetsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取验证码
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_mobile);
                } else if (!StrUtil.isMobile(etPhone.getText().toString())) {
                    tvStateBar.setVisibility(View.VISIBLE);
                    tvStateBar.setText(R.string.state_input_mobilez_error);
                } else {
                    // A valid number hides any earlier error before the request goes out.
                    tvStateBar.setVisibility(View.INVISIBLE);
                    mPresenter.getSms(SMS_TYPE_LOGIN, etPhone.getText().toString());
                }
            }
        });
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //登录校验
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_mobile);
                } else if (etPhone.getText().toString().length() != 11) {
                    ToastUtil.show(getActivity(), R.string.state_input_mobile_true);
                } else if (TextUtils.isEmpty(etSms.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_sms);
                } else {
                    // The loading dialog is closed in showSuccess or showError.
                    showLoadDialog(getString(R.string.state_logining));
                    mPresenter.smsLogin(etPhone.getText().toString(), etSms.getText().toString());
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
    public void showSuccess(Object o) {
        dismissLoadDialog();
        if (o instanceof UserData) {
            UserData data = ((UserData) o);
            // 保存信息
            SharedPreferencesUtil.getInstance().putString("TOKEN", data.getData().getToken());
            CacheManager.getInstance().setUserInfo(data);
            // 登录页也一起关闭
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        // This is a second independent check rather than else-if, but a result matches only one of
        // the two types.
        if (o instanceof SmsData) {
            ToastUtil.show(getActivity(), R.string.sms_success);
            // An earlier countdown is torn down before a new one is built, so a repeated code
            // request does not leave two helpers driving the same button.
            if (mHelper != null) {
                mHelper.onDestroy();
            }
            mHelper = new CountDownButtonHelper(tvGetsms, getString(R.string.last_seconds), 60, 1);
            mHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {
                    // When the countdown ends, the button goes back to its get-code label.
                    tvGetsms.setText(R.string.login_getsms);
                }
            });
            mHelper.start();
        }
    }

    @Override
    public void showError(int error) {
        dismissLoadDialog();
        // Server errors show on the inline line, while empty-field checks use toasts.
        tvStateBar.setVisibility(View.VISIBLE);
        tvStateBar.setText(ConstantsKeys.getError(error));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHelper is null if no code was ever requested.
        if (mHelper != null) {
            mHelper.onDestroy();
        }
    }
}
