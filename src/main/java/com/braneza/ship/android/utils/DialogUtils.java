/*
 * Static builders for the app's dialogs; each returns a Dialog that the caller must still show.
 * The map chooser writes the chosen type to shared preferences, the two unbind prompts share one
 * confirm-and-cancel builder, the device-number dialog reports eight per-position characters to a
 * callback as the user types, and the gender and user-type pickers report the chosen index.
 */
package com.braneza.ship.android.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.common.android.fsp.SharedPreferencesUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.helper.SelectGenderCallback;
import com.braneza.ship.android.helper.SelectUserTypeCallback;
import com.braneza.ship.android.helper.UnBindCallback;
import com.braneza.ship.android.ui.widget.OnInputCallback;

import java.util.Arrays;

/**
 * 各种对话框
 */
public class DialogUtils {

    // ---- map choice ----

    /**
     * 选择地图：保存 MAP_TYPE（2 高德 4 谷歌）后关闭
     */
    public static Dialog showSelectMapDialog(Context context) {
        // Maps list position to the stored value: position 0 saves 2, position 1 saves 4.
        final int[] types = {2, 4};
        // Position 1 is preselected only when the stored type is 4; any other value, including the
        // default 2 when nothing is stored, preselects position 0.
        int checked = SharedPreferencesUtil.getInstance().getInt("MAP_TYPE", 2) == 4 ? 1 : 0;
        return new AlertDialog.Builder(context)
                .setTitle(R.string.change_map)
                .setSingleChoiceItems(R.array.map_types, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice is saved on the click itself; the dialog has no confirm
                        // button.
                        SharedPreferencesUtil.getInstance().putInt("MAP_TYPE", types[which]);
                        dialog.dismiss();
                    }
                })
                .create();
    }

    // ---- unbind and controller prompts ----

    /**
     * 确认解绑当前的桩：确定时回调 onUnbind
     */
    public static Dialog showUnbindDialog(Context context, UnBindCallback callback) {
        return unbindDialog(context, context.getString(R.string.state_unbind_sure), callback);
    }

    /**
     * 申请 pileCode 时用户已占用 otherPileCode：确定时回调 onUnbind 解绑后者
     */
    public static Dialog showUnbindOtherPileDialog(Context context, String pileCode, String otherPileCode, UnBindCallback callback) {
        // otherPileCode fills the first argument of state_unbind_other and pileCode the second.
        return unbindDialog(context, context.getString(R.string.state_unbind_other, otherPileCode, pileCode), callback);
    }

    private static Dialog unbindDialog(Context context, String message, final UnBindCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_unbind)
                .setMessage(message)
                .setPositiveButton(R.string.title_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button calls back; the negative button has a null
                        // listener and just closes the dialog.
                        callback.onUnbind();
                    }
                })
                .setNegativeButton(R.string.title_cancel, null)
                .create();
    }

    /**
     * 进入控制页的提示：多久不用会自动解绑
     */
    public static Dialog showControllerFristPromptDialog(Context context, int unBindTime) {
        // unBindTime is formatted into state_unbind_time; the single button only closes the
        // dialog.
        return new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.state_unbind_time, unBindTime))
                .setPositiveButton(R.string.title_sure, null)
                .create();
    }

    // ---- device number, gender, user type ----

    /**
     * 输入八位设备号：每次输入都把八个格子的值（没有的为空串）交给 callback.input(位置, 值)
     */
    public static Dialog showPasswordDialog(Context context, String number, final OnInputCallback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_device_number);
        EditText etNumber = dialog.findViewById(R.id.et_device_number);
        etNumber.setText(number);
        // number must not be null, since its length is read to put the cursor after the prefilled
        // text.
        etNumber.setSelection(number.length());
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // All eight positions are reported on every change so cleared positions get reset:
                // text 123 gives 1, 2, 3 at positions 0 to 2 and empty strings at 3 to 7, and any
                // character past the eighth is never reported.
                for (int i = 0; i < 8; i++) {
                    callback.input(i, i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
            }
        });
        dialog.findViewById(R.id.bt_device_number_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes; the watcher has already delivered every value.
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 选择性别：回调 R.array.gender 的下标（1 男 2 女）
     */
    public static Dialog showSelectGenderDialog(Context context, final SelectGenderCallback callback) {
        String[] gender = context.getResources().getStringArray(R.array.gender);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_select_gender)
                .setItems(Arrays.copyOfRange(gender, 1, gender.length), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Adding 1 turns the shown position back into the array index: the first
                        // shown item gives "1", the second "2", passed as a string.
                        callback.onSelect(String.valueOf(which + 1));
                    }
                })
                .create();
    }

    /**
     * 选择用户类型：回调 R.array.user_type 的下标
     */
    public static Dialog showSelectUserTypeDialog(Context context, final SelectUserTypeCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.title_select_user_type)
                .setItems(R.array.user_type, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Here the whole array is shown, so which is already the array index and
                        // is passed as an int.
                        callback.onSelect(which);
                    }
                })
                .create();
    }
}
