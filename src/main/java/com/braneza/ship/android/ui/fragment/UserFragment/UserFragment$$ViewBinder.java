/*
 * Connects each view field of a UserFragment to its view in the fragment's layout, and clears
 * those fields again. bind looks up fourteen views by id under the given source, casts each one to
 * the field's declared type and stores it on the target. unbind sets the same fourteen fields to
 * null. bind must run before any code touches the fields, and after unbind the target must not use
 * them until bind runs again.
 */
package com.braneza.ship.android.ui.fragment.UserFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.android.fui.widget.CommonTitleBar;
import com.common.extend.roundedimageview.RoundedImageView;
import com.braneza.ship.android.R;

public class UserFragment$$ViewBinder<T extends com.braneza.ship.android.ui.fragment.UserFragment.UserFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.common_title_bar, "field 'commonTitleBar'");
        target.commonTitleBar = finder.castView(view, R.id.common_title_bar, "field 'commonTitleBar'");
        view = finder.findRequiredView(source, R.id.detail_head, "field 'detailHead'");
        target.detailHead = finder.castView(view, R.id.detail_head, "field 'detailHead'");
        view = finder.findRequiredView(source, R.id.user_nickname, "field 'userNickname'");
        target.userNickname = finder.castView(view, R.id.user_nickname, "field 'userNickname'");
        view = finder.findRequiredView(source, R.id.user_type, "field 'userType'");
        target.userType = finder.castView(view, R.id.user_type, "field 'userType'");
        view = finder.findRequiredView(source, R.id.user_gender, "field 'userGender'");
        target.userGender = finder.castView(view, R.id.user_gender, "field 'userGender'");
        view = finder.findRequiredView(source, R.id.user_mobile, "field 'userMobile'");
        target.userMobile = finder.castView(view, R.id.user_mobile, "field 'userMobile'");
        view = finder.findRequiredView(source, R.id.rll_view_head, "field 'rllViewHead'");
        target.rllViewHead = finder.castView(view, R.id.rll_view_head, "field 'rllViewHead'");
        view = finder.findRequiredView(source, R.id.rll_recharge, "field 'rllRecharge'");
        target.rllRecharge = finder.castView(view, R.id.rll_recharge, "field 'rllRecharge'");
        view = finder.findRequiredView(source, R.id.rll_record, "field 'rllRecord'");
        target.rllRecord = finder.castView(view, R.id.rll_record, "field 'rllRecord'");
        view = finder.findRequiredView(source, R.id.rll_bill, "field 'rllBill'");
        target.rllBill = finder.castView(view, R.id.rll_bill, "field 'rllBill'");
        view = finder.findRequiredView(source, R.id.rll_error, "field 'rllError'");
        target.rllError = finder.castView(view, R.id.rll_error, "field 'rllError'");
        view = finder.findRequiredView(source, R.id.rll_setting, "field 'rllSetting'");
        target.rllSetting = finder.castView(view, R.id.rll_setting, "field 'rllSetting'");
        view = finder.findRequiredView(source, R.id.rll_about, "field 'rllAbout'");
        target.rllAbout = finder.castView(view, R.id.rll_about, "field 'rllAbout'");
        // The balance field tvBannence is bound to the my_center_account id, not to an id that
        // matches its name, so a rename on either side has to be matched on the other.
        view = finder.findRequiredView(source, R.id.my_center_account, "field 'tvBannence'");
        target.tvBannence = finder.castView(view, R.id.my_center_account, "field 'tvBannence'");
    }

    @Override
    public void unbind(T target) {
        target.commonTitleBar = null;
        target.detailHead = null;
        target.userNickname = null;
        target.userType = null;
        target.userGender = null;
        target.userMobile = null;
        target.rllViewHead = null;
        target.rllRecharge = null;
        target.rllRecord = null;
        target.rllBill = null;
        target.rllError = null;
        target.rllSetting = null;
        target.rllAbout = null;
        target.tvBannence = null;
    }
}
