/*
 * Tops up the user's balance through a chain of presenter calls. Each result returns through
 * showSuccess and is dispatched by its type: an order starts payment, a notify result fetches the
 * user, and the user result updates the cache and redraws the balance. The loading dialog opened
 * on click stays up across the whole chain. It closes only when payment is not made, on an error,
 * or when the final UserData arrives.
 */
package com.braneza.ship.android.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.braneza.ship.pay.PayService;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.OrderInfoData;
import com.braneza.ship.android.module.PayNotifyData;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.utils.DeclareUtil;

/**
 * 充值：金额和支付方式 -> 创建订单(buildOrder) -> 支付 -> 支付成功后通知(payNofity) -> 刷新用户余额(getUserInfo)
 */
public class RechargeActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.rg_pay_type)
    RadioGroup rgPayType;
    @Bind(R.id.bt_recharge)
    Button btRecharge;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The title bar grows by the status bar height and is padded by the same amount.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.setTitle(R.string.title_recharge);
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        commonTitleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // money stays 0 when parsing fails, so empty or non-numeric input falls into the
                // check below. For example, "abc" and "-5" both show the prompt, while "12.5" goes
                // on.
                float money = 0;
                try {
                    money = Float.parseFloat(etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    // 空或非数字，按未输入处理
                }
                if (money <= 0) {
                    ToastUtil.show(getActivity(), R.string.state_input_money);
                    return;
                }
                // 支付方式：1 支付宝，2 微信
                String payType = rgPayType.getCheckedRadioButtonId() == R.id.rb_wechat ? "2" : "1";
                showLoadDialog(getString(R.string.state_paying));
                mPresenter.buildOrder(payType, money);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        // The balance comes from the cached user, formatted by DeclareUtil.
        tvBalance.setText(getString(R.string.recharge_balance,
                DeclareUtil.formateNumber(CacheManager.getInstance().getUserInfo().getData().getBalance())));
    }

    @Override
    public void showSuccess(Object object) {
        if (object instanceof OrderInfoData) {
            OrderInfoData.DataBean order = ((OrderInfoData) object).getData();
            // PayService carries out the payment and reports the order id along with whether it
            // was paid.
            PayService.pay(getActivity(), order.getOrderInfoId(), order.getMoney(), new PayService.PayCallback() {
                @Override
                public void onPayResult(String orderInfoId, boolean paid) {
                    if (paid) {
                        // The dialog stays open while the server is notified.
                        mPresenter.payNofity(orderInfoId);
                    } else {
                        dismissLoadDialog();
                        ToastUtil.show(getActivity(), R.string.state_pay_unpaid);
                    }
                }
            });
        } else if (object instanceof PayNotifyData) {
            // 已到账，取最新余额
            mPresenter.getUserInfo();
        } else if (object instanceof UserData) {
            dismissLoadDialog();
            CacheManager.getInstance().setUserInfo((UserData) object);
            // The amount field is cleared and the balance is redrawn from the user just cached.
            etMoney.setText("");
            bindData();
            ToastUtil.show(getActivity(), R.string.state_recharge_success);
        }
    }

    @Override
    public void showError(int msg) {
        // A failure at any step of the chain ends here and closes the dialog.
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));
    }
}
