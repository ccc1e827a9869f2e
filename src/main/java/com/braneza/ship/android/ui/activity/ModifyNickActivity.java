/*
 * Edits either the user's name or nickname, chosen by the int extra DATA. It shows the cached
 * value and sends the new text through the presenter. The mode is stored in type before
 * super.onCreate runs, and bindViewById and the confirm button both switch on it. The title bar is
 * stretched by the status-bar height, and the presenter's outcome returns through showSuccess or
 * showError.
 */
package com.braneza.ship.android.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.rxanroid.RxBusManager;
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

public class ModifyNickActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    /**
     * These are the values expected in the DATA extra: 1000 selects name editing and 2000 selects
     * nickname editing.
     */
    public static final int KEY_MODIFY_NAME = 1000;
    public static final int KEY_MODIFY_NICK = 2000;
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Holds -1 until onCreate reads the extra. A value matching neither key leaves the title, hint
     * and text unset, and makes the confirm button do nothing.
     */
    int type = -1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The intent must carry extras. If DATA is missing, Bundle.getInt returns 0, which matches
        // neither mode.
        type = getIntent().getExtras().getInt("DATA");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // Extends the title bar under the status bar. For example, a 48px bar with a 24px status
        // bar becomes 72px tall with 24px of top padding, so its content keeps its place below the
        // status bar.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);
        commonTitleBar.setRighButtonTitle(R.string.title_sure_modify);
        switch (type) {
            case KEY_MODIFY_NAME:
                commonTitleBar.setTitle(R.string.title_modify_name);
                etContent.setHint(R.string.hint_input_name);
                // The field is prefilled from the cached user info, which must already be set, as
                // LoginActivity does on success.
                etContent.setText(CacheManager.getInstance().getUserInfo().getData().getName());
                break;
            case KEY_MODIFY_NICK:
                commonTitleBar.setTitle(R.string.title_modify_nickname);
                etContent.setHint(R.string.hint_input_nick);
                etContent.setText(CacheManager.getInstance().getUserInfo().getData().getNickName());
                break;
        }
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
        commonTitleBar.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both modes use the same empty-text check and show their own hint as the message.
                // Non-empty text opens the dialog and calls modifyName or modifyNick.
                switch (type) {
                    case KEY_MODIFY_NAME:
                        if (TextUtils.isEmpty(etContent.getText().toString())) {
                            ToastUtil.show(getActivity(), R.string.hint_input_name);
                        } else {
                            showLoadDialog(getString(R.string.state_sumbit_ing));
                            mPresenter.modifyName(etContent.getText().toString());
                        }
                        break;
                    case KEY_MODIFY_NICK:
                        if (TextUtils.isEmpty(etContent.getText().toString())) {
                            ToastUtil.show(getActivity(), R.string.hint_input_nick);
                        } else {
                            showLoadDialog(getString(R.string.state_sumbit_ing));
                            mPresenter.modifyNick(etContent.getText().toString());
                        }
                        break;
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setText("");
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSuccess(Object o) {
        // Only a ModifyPwdData result counts as success: it shows a toast and closes the screen.
        if (o instanceof ModifyPwdData) {
            ToastUtil.show(getActivity(), R.string.state_sumbit_success);
            finish();
        }
    }

    @Override
    public void showError(int error) {
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the RxBus subscriptions registered for this activity when it is destroyed.
        RxBusManager.getInstance().unSubscribe(this);
    }
}
