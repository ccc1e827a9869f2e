package com.braneza.ship.android.utils;

import android.app.Dialog;
import android.content.Context;

import com.braneza.ship.android.helper.UnBindCallback;
import com.braneza.ship.android.ui.widget.OnInputCallback;

/**
 * 各种对话框
 */
public class DialogUtils {

    // ---- maps helper: map choice ----

    /**
     * 选择地图：保存 MAP_TYPE（2 高德 4 谷歌）后关闭
     */
    public static Dialog showSelectMapDialog(Context context) {
        return null; // TODO maps helper
    }

    // ---- stations helper: unbind and controller prompts ----

    public static Dialog showUnbindDialog(Context context, UnBindCallback callback) {
        return null; // TODO stations helper
    }

    public static Dialog showUnbindDialog2(Context context, String pileCode, String otherPileCode, UnBindCallback callback) {
        return null; // TODO stations helper
    }

    public static Dialog showControllerFristPromptDialog(Context context, int unBindTime) {
        return null; // TODO stations helper
    }

    // ---- me/faults helper: device number, gender, user type ----

    public static Dialog showPasswordDialog(Context context, String number, OnInputCallback callback) {
        return null; // TODO me/faults helper
    }
}
