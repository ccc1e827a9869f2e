/*
 * Shows the current user's avatar, nickname, type, gender, mobile and balance, read from the user
 * info cached in CacheManager, and makes each row of the page open another activity. The base
 * fragment drives it through its layout, view setup, event setup and data binding hooks. bindData
 * also runs again on every onResume, so the page shows the cache's current state each time it
 * returns to the front. Presenter results arrive through showSuccess, which writes returned
 * UserData back into the cache, and showError, which shows a message for an error code.
 */
package com.braneza.ship.android.ui.fragment.UserFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.common.extend.roundedimageview.RoundedImageView;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.helper.GlideCircleTransform;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.activity.AboutActivity;
import com.braneza.ship.android.ui.activity.AccountActivity;
import com.braneza.ship.android.ui.activity.BillActivity;
import com.braneza.ship.android.ui.activity.DeviceErrorActivity;
import com.braneza.ship.android.ui.activity.RechargeActivity;
import com.braneza.ship.android.ui.activity.RechargeRecordActivity;
import com.braneza.ship.android.ui.activity.SettingActivity;

public class UserFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View {

    /**
     * bindViewById stretches this title bar's height and top padding by the status bar height.
     */
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;

    @Bind(R.id.detail_head)
    RoundedImageView detailHead;
    @Bind(R.id.user_nickname)
    TextView userNickname;
    @Bind(R.id.user_type)
    TextView userType;
    @Bind(R.id.user_gender)
    TextView userGender;
    @Bind(R.id.user_mobile)
    TextView userMobile;

    @Bind(R.id.rll_view_head)
    RelativeLayout rllViewHead;
    @Bind(R.id.rll_recharge)
    RelativeLayout rllRecharge;
    @Bind(R.id.rll_record)
    RelativeLayout rllRecord;
    @Bind(R.id.rll_bill)
    RelativeLayout rllBill;
    @Bind(R.id.rll_error)
    RelativeLayout rllError;
    @Bind(R.id.rll_setting)
    RelativeLayout rllSetting;
    @Bind(R.id.rll_about)
    RelativeLayout rllAbout;
    @Bind(R.id.my_center_account)
    TextView tvBannence;

    /**
     * Creates the fragment with an empty arguments bundle; nothing in this class reads those
     * arguments.
     */
    public static UserFragment newInstance() {
        UserFragment mainFragment = new UserFragment();
        Bundle bundle = new Bundle();
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    /**
     * Gives the presenter this fragment as the view and mModel as the model, so the presenter can
     * report back through the MVPContract.View methods below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The status bar height is added to the title bar's height and also used as its top
        // padding, which keeps the title content below the status bar area. For example, a 48 px
        // bar with a 24 px status bar becomes 72 px tall with 24 px of top padding. The height
        // grows in place, so running this twice would add the status bar height twice.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();
        commonTitleBar.setTitle(R.string.menu_user);

    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Each row opens one activity through the base class's startActivity(Class).
        rllViewHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AccountActivity.class);
            }
        });
        rllSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingActivity.class);
            }
        });
        rllBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BillActivity.class);
            }
        });
        rllRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RechargeActivity.class);
            }
        });
        rllRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RechargeRecordActivity.class);
            }
        });
        rllError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(DeviceErrorActivity.class);
            }
        });
        rllAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AboutActivity.class);
            }
        });
    }

    @Override
    protected void bindData() {
        super.bindData();
        userNickname.setText(CacheManager.getInstance().getUserInfo().getData().getNickName());
        userMobile.setText(CacheManager.getInstance().getUserInfo().getData().getPhone());
        // A null or empty photo URL shows the default head image directly. Otherwise Glide loads
        // the URL with GlideCircleTransform and shows the default image while loading and if the
        // load fails.
        if (!TextUtils.isEmpty(CacheManager.getInstance().getUserInfo().getData().getPhotoUrl())) {
            Glide.with(getActivity())
                    .load(CacheManager.getInstance().getUserInfo().getData().getPhotoUrl())
                    .transform(new GlideCircleTransform(getActivity()))
                    .error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)
                    .into(detailHead);
        } else {
            detailHead.setImageResource(R.drawable.ic_default_head);
        }
        // The sex value indexes the gender string array, so it must lie between 0 and the array
        // length minus one. With a two-entry array, 1 picks the second entry and 2 throws
        // ArrayIndexOutOfBoundsException.
        String[] gender = getResources().getStringArray(R.array.gender);
        userGender.setText(gender[CacheManager.getInstance().getUserInfo().getData().getSex()]);
        // The user type indexes the user_type array in the same way and must meet the same range
        // rule.
        String[] usertype = getResources().getStringArray(R.array.user_type);
        userType.setText(usertype[CacheManager.getInstance().getUserInfo().getData().getUserType()]);
        // Concatenating with an empty string hands setText a CharSequence. Without it, an integral
        // balance would be taken as a string resource id instead of being shown as its digits.
        tvBannence.setText("" + CacheManager.getInstance().getUserInfo().getData().getBalance());
    }

    @Override
    public void onResume() {
        super.onResume();
        bindData();
    }

    @Override
    public void showSuccess(Object object) {
        dismissLoadDialog();
        if (object instanceof UserData) {
            UserData data = (UserData) object;
            CacheManager.getInstance().setUserInfo(data);
            ToastUtil.show(getActivity(), R.string.state_photo_success);
        }
    }

    @Override
    public void showError(int msg) {
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusManager.getInstance().unSubscribe(this);
    }

}
