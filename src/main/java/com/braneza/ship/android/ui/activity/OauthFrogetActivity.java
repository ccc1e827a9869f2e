/*
 * Resets the password for a phone number passed as the DATA string extra. The user requests an SMS
 * code, then enters the code and a new password, which the presenter sends along with the phone.
 * bindViewById reads the phone and shows it in the sent-code message, and bindEvent wires the
 * back, submit and get-code buttons. showSuccess tells the two replies apart by type:
 * ModifyPwdData sets RESULT_OK and closes the screen, while SmsData starts a countdown on the code
 * button through mHelper. Errors appear in the status text.
 */
package com.braneza.ship.android.ui.activity;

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
import com.braneza.ship.android.module.ModifyPwdData;
import com.braneza.ship.android.module.SmsData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.widget.CountDownButtonHelper;
import com.braneza.ship.android.utils.StringUtils;

public class OauthFrogetActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.bt_right)
    Button btRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_state_sms)
    TextView tvStateSms;
    @Bind(R.id.tv_state_bar)
    TextView tvStateBar;
    @Bind(R.id.common_title_bar)
    RelativeLayout commonTitleBar;
    @Bind(R.id.et_sms)
    EditText etSms;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.tv_getsms)
    Button tvGetsms;

    /**
     * Holds the phone number from the DATA extra. It is set in bindViewById and reused for every
     * getSms and restpwd call.
     */
    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_oauth;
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
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        // This is the same status-bar adjustment as in ModifyNickActivity: the bar grows by the
        // status-bar height and is padded down by the same amount.
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();
        tvTitle.setText(R.string.title_oauth_phone);
        tvStateBar.setVisibility(View.INVISIBLE);

        // The intent must carry extras for this lookup to work.
        phone = getIntent().getExtras().getString("DATA");
        tvStateSms.setText(String.format(getString(R.string.state_sms_sended), phone));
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
        // Checks run in order and only the first failure is shown: empty code, empty password,
        // password outside 6 to 12 characters, or password failing isDigit. For example, code
        // "1234" with password "12345" stops at the length check.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etSms.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_sms);
                } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_password);
                } else if (etPassword.getText().toString().length() < 6 || etPassword.getText().toString().length() > 12) {
                    ToastUtil.show(getActivity(), R.string.state_input_password2);
                } else if (!StringUtils.isDigit(etPassword.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.state_input_password2);
                } else {
                    // restpwd receives the phone, then the new password, then the code, in that
                    // order.
                    showLoadDialog(getString(R.string.state_rest_pwd));
                    // 找回密码
                    mPresenter.restpwd(phone, etPassword.getText().toString(), etSms.getText().toString());
                }
            }
        });
        // Each tap requests a code with the fixed first argument 2 and the stored phone. No
        // loading dialog is opened for this request.
        tvGetsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取验证码
                mPresenter.getSms(2,phone);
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
        if (o instanceof ModifyPwdData) {
            ToastUtil.show(getActivity(), R.string.state_rest_success);
            // RESULT_OK tells the activity that started this one for a result that the reset
            // succeeded.
            setResult(RESULT_OK);
            //设置密码成功

            finish();
        }
        if (o instanceof SmsData) {
            ToastUtil.show(getActivity(), R.string.state_sms_success);
            tvGetsms.setTextColor(getResources().getColor(R.color.white));
            // Starts a 60-count in steps of 1 on the button. A new helper is created for each
            // successful SMS request, once the one before is stopped.
            if (mHelper != null) {
                mHelper.onDestroy();
            }
            mHelper = new CountDownButtonHelper(tvGetsms, getString(R.string.last_seconds), 60, 1);
            // When the countdown ends, the button gets back the theme color and its original
            // label, undoing the white text set above.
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
    public void showError(int error) {
        dismissLoadDialog();
        // An error makes the hidden status text visible and fills it with the message for that
        // error code.
        tvStateBar.setVisibility(View.VISIBLE);
        tvStateBar.setText(ConstantsKeys.getError(error));
    }

    /**
     * Holds the running countdown. It stays null until the first SmsData success and is replaced
     * on each later one.
     */
    private CountDownButtonHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ButterKnife binding for this activity's @Bind fields after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }
}
