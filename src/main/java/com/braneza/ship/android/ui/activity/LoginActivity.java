/*
 * Login screen. It checks the phone number and password typed in, asks the presenter to log in,
 * and on success stores the token and user data and opens the main screen. BaseActivity's hooks
 * supply the layout, the status-bar color, view setup, click listeners and presenter wiring.
 * bindPresenter passes this view and the model to the presenter with setVM. Results come back
 * through showSuccess or showError, and both close the loading dialog opened before the request.
 */
package com.braneza.ship.android.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.utils.StringUtils;

public class LoginActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.tv_state_bar)
    TextView tvStateBar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.tv_register_now)
    TextView tvRegisterNow;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }


    /**
     * 需要使用的状态栏颜色
     */
    @Override
    protected int bindColorPrimary() {
        return R.color.transparent;
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The status text starts hidden, and showError reveals it with the error message.
        tvStateBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        tvSmsLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //短信登录
                startActivity(SmsLoginActivity.class);
            }
        });
        // Checks run in order and only the first failure is shown: empty phone, phone not exactly
        // 11 characters, empty password, password outside 6 to 12 characters, or password failing
        // StringUtils.isDigit. For example, an 11-character phone with password "12345" stops at
        // the length check.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //登录校验
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_mobile);
                } else if (etPhone.getText().toString().length() != 11) {
                    //手机号码长度不对
                    ToastUtil.show(getActivity(), R.string.state_input_mobile_true);
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_password);
                } else if (etPassword.getText().toString().length() < 6 || etPassword.getText().toString().length() > 12) {
                    // The range is inclusive, so 6 and 12 characters pass while 5 or 13 fail. The
                    // isDigit check below shows the same message.
                    ToastUtil.show(getActivity(), R.string.state_input_password2);
                } else if (!StringUtils.isDigit(etPassword.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_password2);
                } else {
                    //请求登录
                    showLoadDialog(getString(R.string.state_logining));
                    // The third argument is passed as an empty string. The loading dialog stays
                    // open until showSuccess or showError dismisses it.
                    mPresenter.login(etPhone.getText().toString(), etPassword.getText().toString(), "");
                }
            }
        });
        tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忘记密码
                startActivity(OauthPhoneActivity.class);
            }
        });
        tvRegisterNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即注册
                startActivity(RegisterActivity.class);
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
        // Only a UserData result completes the login; any other object just closes the dialog.
        if (o instanceof UserData) {
            UserData data = ((UserData) o);
            // 保存信息
            SharedPreferencesUtil.getInstance().putString("TOKEN", data.getData().getToken());
            CacheManager.getInstance().setUserInfo(data);
            startActivity(MainActivity.class);
            defaultFinish();
        }
    }

    @Override
    public void showError(int error) {
        dismissLoadDialog();
        // Errors are shown inline in the status text rather than as a toast.
        tvStateBar.setVisibility(View.VISIBLE);
        tvStateBar.setText(ConstantsKeys.getError(error));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling, System.exit ends the whole process, not only this
        // activity.
        System.exit(0);
    }
}
