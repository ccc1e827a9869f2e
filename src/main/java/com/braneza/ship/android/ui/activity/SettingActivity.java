/*
 * Settings screen with three rows: change the password through a dialog, switch the map, or log
 * out. BaseActivity drives setup through getLayoutResId, bindPresenter, bindViewById and
 * bindEvent. The presenter reports back through showSuccess and showError from MVPContract.View.
 * Switching the map and logging out both end in restart, which starts a fresh task so that no
 * older screen is left behind.
 */
package com.braneza.ship.android.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.common.android.fsp.SharedPreferencesUtil;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.ModifyPwdData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.utils.DialogUtils;
import com.braneza.ship.android.utils.StringUtils;

/**
 * 设置：修改密码、重新选择地图、退出登录
 */
public class SettingActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.rll_modify_pwd)
    RelativeLayout rllModifyPwd;
    @Bind(R.id.rll_change_map)
    RelativeLayout rllChangeMap;
    @Bind(R.id.rll_logout)
    RelativeLayout rllLogout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        // Gives the presenter this view and the model, so the modifypwd result comes back through
        // showSuccess or showError below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The title bar grows by the status bar height and gets the same amount of top padding, so
        // the bar draws behind the status bar while its contents start below it. For example, a 56
        // px bar with a 24 px status bar becomes 80 px tall with 24 px of top padding.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);
        commonTitleBar.setTitle(R.string.title_setting);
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
        rllModifyPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showModifyPwdDialog();
            }
        });
        rllChangeMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the map type in use before the dialog opens, defaulting to 2 when nothing
                // is stored. It is final so the dismiss listener can compare the stored value
                // against it later.
                final int mapType = SharedPreferencesUtil.getInstance().getInt("MAP_TYPE", 2);
                Dialog dialog = DialogUtils.showSelectMapDialog(getActivity());
                // The check runs on dismiss, so every way of closing the dialog is covered. If the
                // stored value is unchanged, the user stays on this screen.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // 换了地图：重新打开首页，地图页按新的 MAP_TYPE 建立
                        if (SharedPreferencesUtil.getInstance().getInt("MAP_TYPE", 2) != mapType) {
                            restart(MainActivity.class);
                        }
                    }
                });
                dialog.show();
            }
        });
        rllLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout drops the cached user info and overwrites the stored token with an empty
                // string rather than removing the key. It then returns to login with the task
                // cleared.
                CacheManager.getInstance().clear();
                SharedPreferencesUtil.getInstance().putString("TOKEN", "");
                restart(LoginActivity.class);
            }
        });
    }

    /**
     * 清掉任务栈后打开 cls
     */
    private void restart(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task before cls
        // starts, so Back from the new screen leaves the app instead of returning here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 原密码和新密码（6 到 12 位数字，同登录）
     */
    private void showModifyPwdDialog() {
        // The dialog layout is inflated with no parent. Both EditTexts are final so the
        // positive-button listener reads their text at the moment it is pressed.
        View view = View.inflate(this, R.layout.dialog_modify_pwd, null);
        final EditText etOldPwd = view.findViewById(R.id.et_old_pwd);
        final EditText etNewPwd = view.findViewById(R.id.et_new_pwd);
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_modify_pwd)
                .setView(view)
                .setPositiveButton(R.string.title_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog closes on any positive press, including failed validation,
                        // so invalid input means opening the dialog again.
                        String oldPwd = etOldPwd.getText().toString();
                        String newPwd = etNewPwd.getText().toString();
                        // Checks run in order. An empty field in either box gives one toast.
                        // Otherwise the new password must be 6 to 12 characters long and pass
                        // StringUtils.isDigit; for example, "12345" is rejected because 5 < 6. The
                        // old password only has to be non-empty.
                        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
                            ToastUtil.show(getActivity(), R.string.state_input_password);
                        } else if (newPwd.length() < 6 || newPwd.length() > 12 || !StringUtils.isDigit(newPwd)) {
                            ToastUtil.show(getActivity(), R.string.state_input_password2);
                        } else {
                            // The loading dialog opened here is closed by whichever of showSuccess
                            // or showError the presenter calls.
                            showLoadDialog(getString(R.string.state_sumbit_ing));
                            mPresenter.modifypwd(oldPwd, newPwd);
                        }
                    }
                })
                .setNegativeButton(R.string.title_cancel, null)
                .show();
    }

    @Override
    public void showSuccess(Object o) {
        // Always closes the loading dialog. Only a ModifyPwdData result shows the success toast;
        // other result types are passed over silently.
        dismissLoadDialog();
        if (o instanceof ModifyPwdData) {
            ToastUtil.show(getActivity(), R.string.state_modify_pwd_success);
        }
    }

    @Override
    public void showError(int error) {
        // Clears the loading state first, then toasts the text that ConstantsKeys.getError returns
        // for the code.
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(error));
    }
}
