/*
 * Shows a bound pile's electricity and water meters and lets the user switch them on or off,
 * singly or together, or unbind the pile. After the views are bound, it asks the presenter for
 * capacity data; showSuccess receives that data and initView draws both meters from it. Each
 * switch request first records its kind in process, shows a loading dialog and calls the
 * presenter. showSuccess or showError then reads process to confirm or roll back the meter flags
 * and redraw. The process_enable flag is cleared around these redraws, so the shared change
 * methods only repaint and send no new request.
 */
package com.braneza.ship.android.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.helper.UnBindCallback;
import com.braneza.ship.android.module.CapacityData;
import com.braneza.ship.android.module.MeterSwitchData;
import com.braneza.ship.android.module.StationListData;
import com.braneza.ship.android.module.UnsePileData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.widget.SlideSwitch;
import com.braneza.ship.android.utils.CircleProgress;
import com.braneza.ship.android.utils.DialogUtils;

/**
 * Implementing MVPContract.View is how presenter results come back, through showSuccess and
 * showError.
 */
public class ControllerActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {

    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.followSwitch)
    SlideSwitch followSwitch;
    @Bind(R.id.tv_connection_statue)
    TextView tvConnectionStatue;
    @Bind(R.id.electric_progress_bar3)
    CircleProgress electricProgressBar3;
    @Bind(R.id.bt_electric_controller)
    Button btElectricController;
    @Bind(R.id.water_progress_bar)
    CircleProgress waterProgressBar;
    @Bind(R.id.bt_water_controller)
    Button btWaterController;

    /**
     * Station passed in the launching intent. Its pile code addresses the capacity and unbind
     * calls, and its meter ids replace the defaults below.
     */
    private StationListData.DataBean mStationListData;

    /**
     * Kinds of pending request kept in process. Close codes differ from open codes, so one int
     * names both the meter and the direction. 0 means no meter request is pending (none sent
     * yet, or an unbind).
     */
    private final static int KEY_TOTAL_OPEN = 1;
    private final static int KEY_EMETER_OPEN = 2;
    private final static int KEY_WATER_OPEN = 3;

    private final static int KEY_TOTAL_CLOSE = 11;
    private final static int KEY_EMETER_CLOSE = 22;
    private final static int KEY_WATER_CLOSE = 33;

    /**
     * 进度
     */
    int[] mGradientOpenColors = null;
    int[] mGradientCloseColors = null;

    /**
     * Known on/off state of each meter, where true means open. Only initView, showSuccess and
     * showError assign them; a click leaves them unchanged until the reply arrives.
     */
    private boolean isWaterStatue = false;
    private boolean isElectricStatue = false;

    /**
     * Defaults, overwritten in onCreate by the station's own meter ids.
     */
    private String emeterId = "12";
    private String wmeterId = "9";

    /**
     * Kind of request last sent: one of the KEY_ codes, or 0. The reply handlers switch on it to
     * decide which meter to confirm or roll back.
     */
    private int process = 0;

    /**
     * When true, the change methods send a switch request and the follow switch callbacks act.
     * When false, the change methods only repaint and the follow switch callbacks do nothing.
     */
    private boolean process_enable = true;

    /**
     * Last capacity reply; null until it arrives. While it is null, the progress rings show a 0.1
     * placeholder.
     */
    private CapacityData mCapacityData;

    private boolean isInitWater = false;
    private boolean isInitEmet = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The launching intent must carry a StationListData.DataBean under "DATA". It is read
        // before super.onCreate, so the meter ids are already set for anything that call triggers.
        mStationListData = (StationListData.DataBean) getIntent().getExtras().getSerializable("DATA");
        emeterId = mStationListData.getEMeterId();
        wmeterId = mStationListData.getwMeterId();

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_controller;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        // Hands the presenter this view and the model, so its replies reach showSuccess and
        // showError.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();

        int statubar = ScreenInfo.getStatusBarHeight(getActivity());

        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        // The bar grows by the status bar height and gets the same top padding, so its content
        // keeps its former height below that strip. For example, 48 px with a 24 px status bar
        // becomes 72 px with 24 px padding.
        lp.height = (lp.height + statubar);

        commonTitleBar.setPadding(0, statubar, 0, 0);

        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.invalidate();

        commonTitleBar.setTitle(R.string.hint_contaoller);
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);
        commonTitleBar.setRighButtonTitle(R.string.title_unbind);

        mGradientOpenColors = new int[]{getResources().getColor(R.color.controller_value_color)
                , getResources().getColor(R.color.controller_value_color)
                , getResources().getColor(R.color.controller_value_color)};

        mGradientCloseColors = new int[]{getResources().getColor(R.color.B_black_10)
                , getResources().getColor(R.color.B_black_10)
                , getResources().getColor(R.color.B_black_10)};

        process_enable = false;

        process_enable = true;

        // The connection label shows the pile code formatted into the bind-success string.
        if (mStationListData != null)
            tvConnectionStatue.setText(String.format(getString(R.string.state_bind_success), mStationListData.getPileCode()));

        // The reply to this request arrives as CapacityData in showSuccess, which draws the
        // initial meter states.
        mPresenter.getCapacity(mStationListData.getPileCode());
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

        // Unbinding asks for confirmation first; only the dialog's callback sends the request.
        commonTitleBar.btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog dialog = DialogUtils.showUnbindDialog(getActivity()
                        , new UnBindCallback() {
                            @Override
                            public void onUnbind() {
                                showLoadDialog(getString(R.string.title_unbinding));
                                // A failed unbind rolls back no meter change.
                                process = 0;
                                // On success the reply is UnsePileData, which shows a toast and
                                // closes the activity.
                                mPresenter.unusepile(mStationListData.getPileCode());
                            }
                        });

                dialog.show();
            }
        });

        // The follow switch drives both meters at once, sending "1" to open and "2" to close for
        // each meter.
        followSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                if (process_enable) {
                    process = KEY_TOTAL_OPEN;
                    showLoadDialog(getString(R.string.title_total_open));
                    // Arguments are the electricity meter id and state, then the water meter id
                    // and state. The meter flags stay unchanged until showSuccess confirms.
                    mPresenter.setMeterswitch(emeterId, "1", wmeterId, "1");
                }
            }

            @Override
            public void close() {

                if (process_enable) {
                    process = KEY_TOTAL_CLOSE;
                    showLoadDialog(getString(R.string.title_total_close));
                    mPresenter.setMeterswitch(emeterId, "2", wmeterId, "2");
                }
            }
        });

        // Sets process_enable first so the change method sends a request. The direction comes from
        // the current flag: an open meter is sent a close, a closed one an open.
        btElectricController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                process_enable = true;
                changeElectricControllerStatus();
            }
        });

        btWaterController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                process_enable = true;
                changeWaterControllerStatus();
            }
        });
    }

    /**
     * Repaints the electricity controls from isElectricStatue and, when process_enable is true,
     * sends the request that would flip that state. The flag itself is not changed here. A click
     * therefore repaints the current state; the reply handler flips the flag and calls this again
     * with requests disabled. When the flag is true, the button takes the title_electric_close
     * text and the active colour, and the ring is set active.
     */
    private void changeElectricControllerStatus() {
        if (isElectricStatue) {
            {
                btElectricController.setText(R.string.title_electric_close);
                btElectricController.setTextColor(getResources().getColor(R.color.controller_value_color));
                btElectricController.setBackgroundResource(R.drawable.select_delete);
                electricProgressBar3.setValueColor(getResources().getColor(R.color.controller_value_color));

                // Without capacity data the ring shows 0.1. Otherwise both its maximum and its
                // value take the remaining electricity from the last capacity reply.
                if (mCapacityData == null) {
                    electricProgressBar3.setValue(0.1F);
                } else {
                    electricProgressBar3.setMaxValue(mCapacityData.getData().getERemain());
                    electricProgressBar3.setValue(mCapacityData.getData().getERemain());
                }
                electricProgressBar3.setState(true);
            }

            // Example: the meter is open and the button is clicked. process becomes
            // KEY_EMETER_CLOSE, and only the electricity pair is sent, with state "2". Empty
            // strings leave the water meter out.
            if (process_enable) {
                showLoadDialog(getString(R.string.title_electric_close));
                process = KEY_EMETER_CLOSE;
                mPresenter.setMeterswitch(emeterId, "2", "", "");
            }
        } else {
            {
                btElectricController.setText(R.string.title_electric_open);
                btElectricController.setTextColor(getResources().getColor(R.color.white));
                btElectricController.setBackgroundResource(R.drawable.select_login);
                electricProgressBar3.setValueColor(getResources().getColor(R.color.B_black_70));

                if (mCapacityData == null) {
                    electricProgressBar3.setValue(0.1F);
                } else {
                    electricProgressBar3.setMaxValue(mCapacityData.getData().getERemain());
                    electricProgressBar3.setValue(mCapacityData.getData().getERemain());
                }
            }

            if (process_enable) {
                showLoadDialog(getString(R.string.title_electric_open));
                process = KEY_EMETER_OPEN;
                mPresenter.setMeterswitch(emeterId, "1", "", "");
            }

        }

        if (!isInitEmet) {
            isInitEmet = true;
        }


    }

    /**
     * Water counterpart of changeElectricControllerStatus, with the same repaint-then-request
     * flow. It uses the water remaining amount and puts its meter id and state in the second pair
     * of arguments.
     */
    private void changeWaterControllerStatus() {
        if (isWaterStatue) {
            {
                btWaterController.setText(R.string.title_water_close);
                btWaterController.setTextColor(getResources().getColor(R.color.controller_value_color));
                btWaterController.setBackgroundResource(R.drawable.select_delete);
                waterProgressBar.setValueColor(getResources().getColor(R.color.controller_value_color));

                if (mCapacityData == null) {
                    waterProgressBar.setValue(0.1F);
                } else {
                    waterProgressBar.setMaxValue(mCapacityData.getData().getWRemain());
                    waterProgressBar.setValue(mCapacityData.getData().getWRemain());
                }
                waterProgressBar.setState(true);
            }

            if (process_enable) {
                showLoadDialog(getString(R.string.title_water_close));
                process = KEY_WATER_CLOSE;
                // Empty strings in the first pair leave the electricity meter out of this request.
                mPresenter.setMeterswitch("", "", wmeterId, "2");
            }
        } else {
            {
                btWaterController.setText(R.string.title_water_open);
                btWaterController.setTextColor(getResources().getColor(R.color.white));
                btWaterController.setBackgroundResource(R.drawable.select_login);
                waterProgressBar.setValueColor(getResources().getColor(R.color.B_black_70));
                waterProgressBar.setValue(0.1F);

                if (mCapacityData == null) {
                    waterProgressBar.setValue(0.1F);
                } else {
                    waterProgressBar.setMaxValue(mCapacityData.getData().getWRemain());
                    waterProgressBar.setValue(mCapacityData.getData().getWRemain());
                }
            }

            if (process_enable) {
                showLoadDialog(getString(R.string.title_water_open));
                process = KEY_WATER_OPEN;
                mPresenter.setMeterswitch("", "", wmeterId, "1");
            }

            if (!isInitWater) {
                isInitWater = true;
            }

        }

    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    /**
     * Draws both meters from mCapacityData, where a meter state of 1 counts as open, and sets the
     * matching flags and the follow switch. It then shows the first-prompt dialog with the pile's
     * unbind time. It calls no presenter method, and showSuccess runs it with process_enable
     * false.
     */
    public void initView() {

        /**
         * init status
         */

        if (mCapacityData != null) {
            if (mCapacityData.getData().getEMeterState() == 1) {
                {
                    btElectricController.setText(R.string.title_electric_close);
                    btElectricController.setTextColor(getResources().getColor(R.color.controller_value_color));
                    btElectricController.setBackgroundResource(R.drawable.select_delete);
                    electricProgressBar3.setValueColor(getResources().getColor(R.color.controller_value_color));
                    if (mCapacityData == null) {
                        electricProgressBar3.setValue(0.1F);
                    } else {
                        electricProgressBar3.setMaxValue(mCapacityData.getData().getERemain());
                        electricProgressBar3.setValue(mCapacityData.getData().getERemain());
                    }
                    electricProgressBar3.setState(true);
                }

                isElectricStatue = true;
            } else {
                {
                    btElectricController.setText(R.string.title_electric_open);
                    btElectricController.setTextColor(getResources().getColor(R.color.white));
                    btElectricController.setBackgroundResource(R.drawable.select_login);
                    electricProgressBar3.setValueColor(getResources().getColor(R.color.B_black_70));

                    if (mCapacityData == null) {
                        electricProgressBar3.setValue(0.1F);
                    } else {
                        electricProgressBar3.setMaxValue(mCapacityData.getData().getERemain());
                        electricProgressBar3.setValue(mCapacityData.getData().getERemain());
                    }
                }


                isElectricStatue = false;
            }

            if (!isInitEmet) {
                isInitEmet = true;
            }


            // Same drawing as for electricity, driven by the water meter state and its remaining
            // amount.
            if (mCapacityData.getData().getWMeterState() == 1) {
                {
                    btWaterController.setText(R.string.title_water_close);
                    btWaterController.setTextColor(getResources().getColor(R.color.controller_value_color));
                    btWaterController.setBackgroundResource(R.drawable.select_delete);
                    waterProgressBar.setValueColor(getResources().getColor(R.color.controller_value_color));

                    if (mCapacityData == null) {
                        waterProgressBar.setValue(0.1F);
                    } else {
                        waterProgressBar.setMaxValue(mCapacityData.getData().getWRemain());
                        waterProgressBar.setValue(mCapacityData.getData().getWRemain());
                    }
                    waterProgressBar.setState(true);
                }

                isWaterStatue = true;

            } else {
                {
                    btWaterController.setText(R.string.title_water_open);
                    btWaterController.setTextColor(getResources().getColor(R.color.white));
                    btWaterController.setBackgroundResource(R.drawable.select_login);
                    waterProgressBar.setValueColor(getResources().getColor(R.color.B_black_70));
                    waterProgressBar.setValue(0.1F);

                    if (mCapacityData == null) {
                        waterProgressBar.setValue(0.1F);
                    } else {
                        waterProgressBar.setMaxValue(mCapacityData.getData().getWRemain());
                        waterProgressBar.setValue(mCapacityData.getData().getWRemain());
                    }
                }

                isWaterStatue = false;
            }

            if (!isInitWater) {
                isInitWater = true;
            }

            // The follow switch is on when at least one meter is open, and off only when both are
            // closed.
            if (!(isElectricStatue || isWaterStatue)) {
                followSwitch.setState(false);
            } else {
                followSwitch.setState(true);
            }

            // This dialog appears each time a capacity reply is handled.
            Dialog dialog = DialogUtils.showControllerFristPromptDialog(getActivity()
                    , mCapacityData.getData().getUnBindTime());

            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dispatches on the reply's type through three separate checks. The loading dialog is
     * dismissed first for every reply.
     */
    @Override
    public void showSuccess(Object object) {

        dismissLoadDialog();

        if (object instanceof MeterSwitchData) {


            // Cleared so the change methods called below only repaint and send nothing.
            process_enable = false;
            // Example: KEY_EMETER_CLOSE arrives while water is open. isElectricStatue becomes
            // false and the electricity controls repaint. The check below then keeps the follow
            // switch on, because isWaterStatue is still true.
            switch (process) {
                case KEY_TOTAL_OPEN:
                    followSwitch.setState(true);

                    isElectricStatue = true;
                    isWaterStatue = true;

                    changeElectricControllerStatus();
                    changeWaterControllerStatus();

                    break;
                case KEY_EMETER_OPEN:

                    isElectricStatue = true;
                    changeElectricControllerStatus();
                    break;
                case KEY_WATER_OPEN:
                    isWaterStatue = true;
                    changeWaterControllerStatus();
                    break;

                case KEY_TOTAL_CLOSE:

                    followSwitch.setState(false);

                    isElectricStatue = false;
                    isWaterStatue = false;

                    changeElectricControllerStatus();
                    changeWaterControllerStatus();

                    break;
                case KEY_EMETER_CLOSE:

                    isElectricStatue = false;
                    changeElectricControllerStatus();
                    break;
                case KEY_WATER_CLOSE:
                    isWaterStatue = false;
                    changeWaterControllerStatus();
                    break;

                default:
                    break;

            }

            // Recomputed after every meter reply, so the follow switch matches the two flags
            // whichever request finished.
            if (!(isElectricStatue || isWaterStatue)) {
                followSwitch.setState(false);
            } else {
                followSwitch.setState(true);
            }

            // Re-enabled so later clicks send requests again.
            process_enable = true;
        }

        if (object instanceof UnsePileData) {

            ToastUtil.show(getContext(), getString(R.string.state_unbind_success));

            finish();
        }

        if (object instanceof CapacityData) {

            mCapacityData = (CapacityData) object;

            // Cleared while initView draws the states, so the follow switch's callbacks do nothing
            // if setState raises them.
            process_enable = false;
            initView();

            process_enable = true;
        }

    }

    /**
     * Shows the mapped error message, then undoes the pending request's effect on the screen.
     * Single-meter requests restore the flag to the value it had when sent and repaint without
     * sending. Total requests only move the follow switch back. With process 0, as after an
     * unbind, the switch hits the default case and nothing changes.
     */
    @Override
    public void showError(int msg) {

        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));

        process_enable = false;

        switch (process) {
            case KEY_TOTAL_OPEN:
                // Only the switch is reverted, because sending a total request touched no meter
                // flag or button.
                followSwitch.setState(false);
                break;
            case KEY_EMETER_OPEN:
                // Example: an electricity open fails. The flag is set back to false, its value
                // when sent, and the controls repaint without a new request because process_enable
                // is false.
                isElectricStatue = false;
                changeElectricControllerStatus();
                break;
            case KEY_WATER_OPEN:
                isWaterStatue = false;
                changeWaterControllerStatus();
                break;

            case KEY_TOTAL_CLOSE:

                followSwitch.setState(true);
                break;
            case KEY_EMETER_CLOSE:
                isElectricStatue = true;
                changeElectricControllerStatus();
                break;
            case KEY_WATER_CLOSE:
                isWaterStatue = true;
                changeWaterControllerStatus();
                break;

            default:
                break;
        }

        // Re-enabled once the rollback is drawn, so user actions send requests again.
        process_enable = true;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After the base teardown, drops this activity's subscriptions with the shared
        // RxBusManager.
        RxBusManager.getInstance().unSubscribe(this);

    }
}
