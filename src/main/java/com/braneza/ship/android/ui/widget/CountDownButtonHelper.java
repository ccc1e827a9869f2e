/*
 * Turns a TextView into a countdown: start disables it and runs a CountDownTimer, each tick writes
 * the remaining seconds through the format, and the finish re-enables it and notifies the optional
 * listener. Call onDestroy to cancel the timer when the screen goes away.
 */
package com.braneza.ship.android.ui.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时：计时中按钮不可点，显示剩余秒数，结束后恢复并通知
 */
public class CountDownButtonHelper {

    private final TextView mButton;
    private final String mFormat;
    private final CountDownTimer mTimer;
    private OnFinishListener mListener;

    /**
     * @param button   倒计时的按钮
     * @param format   剩余秒数的文字格式，如 "%d s"
     * @param max      起始秒数
     * @param interval 间隔秒数
     */
    public CountDownButtonHelper(TextView button, String format, int max, int interval) {
        mButton = button;
        mFormat = format;
        mTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so a partial second still counts: 59001 ms left gives (59001 + 999) /
                // 1000 = 60.
                mButton.setText(String.format(mFormat, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mButton.setEnabled(true);
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    public void start() {
        mButton.setEnabled(false);
        mTimer.start();
    }

    /**
     * 页面销毁时停止计时
     */
    public void onDestroy() {
        mTimer.cancel();
    }

    public interface OnFinishListener {
        void finish();
    }
}
