/*
 * Collects a fault report: a device number typed into eight tappable text views, a photo taken
 * with the camera or picked from the gallery and then cropped, and a written description. These
 * are handed to the presenter for submission. A tap on the photo deletes the previous image and
 * picks a fresh path, errorimagePath, which is shared by every later step. The camera writes to
 * that path, and the system crop then overwrites the same path before the preview is loaded.
 * Submit checks the number, the file and the description before calling the presenter. The result
 * comes back through showSuccess, which resets the form and deletes the file, or through
 * showError.
 */
package com.braneza.ship.android.ui.fragment.DeviceReportFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.common.android.flog.KLog;
import com.common.android.fui.fragment.BaseFragment;
import com.common.android.fui.rxanroid.RxBusManager;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.module.SumbitDeviceErrorData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.dialog.ActionSheetDialog;
import com.braneza.ship.android.ui.widget.OnInputCallback;
import com.braneza.ship.android.utils.DialogUtils;
import com.braneza.ship.android.utils.FileUtil;

import java.io.File;
import java.util.List;

/**
 * Acts as the MVP view: the presenter reports results back through showSuccess and showError. The
 * fragment is also the shared click listener for the eight digit views.
 */
public class DeviceReportFragment extends BaseFragment<MVPPresenter, MVPModel> implements MVPContract.View, View.OnClickListener {

    @Bind(R.id.iv_error_photo)
    ImageView ivErrorPhoto;
    @Bind(R.id.et_error_des)
    EditText etErrorDes;
    @Bind(R.id.bt_sumbit)
    Button btSumbit;
    @Bind(R.id.lly_code)
    LinearLayout llyCode;

    /**
     * 相册
     */
    public static final int ACTIVITY_ALBUM_REQUESTCODE = 2000;
    /**
     * 相机
     */
    public static final int ACTIVITY_CAMERA_REQUESTCODE = 2001;
    /**
     * 裁剪
     */
    public static final int ACTIVITY_MODIFY_PHOTO_REQUESTCODE = 2002;

    /**
     * A single file path serves as both the camera output and the crop output. It is replaced on
     * each photo tap, so it can point to a file that does not exist yet.
     */
    private String errorimagePath;
    /**
     * The eight digit views in a fixed order. The index is the character's position in the device
     * number and the position the input dialog reports back.
     */
    private TextView[] tvList;
    /**
     * Holds the most recent dialog opened by onClick; each digit tap replaces it.
     */
    private Dialog inputDialog;
    @Bind(R.id.tv_pass1)
    TextView tvPass1;
    @Bind(R.id.tv_pass2)
    TextView tvPass2;
    @Bind(R.id.tv_pass3)
    TextView tvPass3;
    @Bind(R.id.tv_pass4)
    TextView tvPass4;
    @Bind(R.id.tv_pass5)
    TextView tvPass5;
    @Bind(R.id.tv_pass6)
    TextView tvPass6;
    @Bind(R.id.tv_pass7)
    TextView tvPass7;
    @Bind(R.id.tv_pass8)
    TextView tvPass8;

    /**
     * 用来在主线程发送应答
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoadDialog();
            if (msg.what == 0) {
                ToastUtil.show(getActivity(), R.string.state_sumbit_success);
            } else {
                ToastUtil.show(getActivity(), ConstantsKeys.getError(msg.what));
            }
        }
    };

    /**
     * Creates the fragment with an empty argument bundle, so no state is passed in at creation.
     */
    public static DeviceReportFragment newInstance() {
        DeviceReportFragment mainFragment = new DeviceReportFragment();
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
        return R.layout.fragment_device_report;
    }

    @Override
    protected int bindColorPrimary() {
        return 0;
    }

    /**
     * Links the presenter to this view and to the model, which lets the result of sumbitfault
     * return through showSuccess or showError.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The array order decides both how getDeviceNumber joins the characters and which view the
        // input callback writes to. Every entry gets this fragment as its click listener, so
        // tapping any digit opens the same dialog.
        tvList = new TextView[8];
        tvList[0] = tvPass1;
        tvList[1] = tvPass2;
        tvList[2] = tvPass3;
        tvList[3] = tvPass4;
        tvList[4] = tvPass5;
        tvList[5] = tvPass6;
        tvList[6] = tvPass7;
        tvList[7] = tvPass8;
        for (TextView tv : tvList) {
            tv.setOnClickListener(this);
        }

    }

    @Override
    protected void bindEvent() {
        super.bindEvent();

        ivErrorPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChangePhoto();
            }
        });
        tvList[7].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length check counts the total characters across all views. For example, if
                // seven views each hold one character and the eighth is empty, the length is 7 and
                // the submit is rejected.
                String pileId = getDeviceNumber();
                if (pileId.length() <8){
                    ToastUtil.show(getActivity(), R.string.state_input_numerror);
                    return;
                }
                // errorimagePath is assigned when the photo sheet is opened, but its file exists
                // only after a crop and is deleted after a submit.
                if( TextUtils.isEmpty(errorimagePath) || !new File(errorimagePath).exists()){
                    ToastUtil.show(getActivity(), R.string.state_error_image);
                    return;
                }
                // TextUtils.isEmpty only rejects a length of zero, so a description made only of
                // spaces passes this check.
                if( TextUtils.isEmpty(etErrorDes.getText().toString())){
                    ToastUtil.show(getActivity(), R.string.state_error_des);
                    return;
                }
                // The loading dialog stays up until showSuccess, showError or a non-OK activity
                // result dismisses it.
                showLoadDialog(getString(R.string.state_sumbit_ing));
                // Sends the description, the joined device number and the path of the cropped
                // photo file to the presenter.
                mPresenter.sumbitfault("2332", etErrorDes.getText().toString(),pileId, errorimagePath);
            }
        });
    }
    /**
     * Joins the texts of tvList in array order, and empty views add nothing. The result is both
     * validated on submit and passed to the input dialog as the current value.
     */
    public String getDeviceNumber(){
        StringBuffer sb = new StringBuffer();
        for (int x = 0; x < tvList.length; x++) {
            sb.append(tvList[x].getText().toString());
        }
        return sb.toString();
    }

    /**
     * 选择故障照片
     */
    private void showChangePhoto() {
        // The old photo is deleted and a new path chosen before any source is picked. If the sheet
        // is dismissed, errorimagePath points to a file that does not exist, and the submit check
        // rejects it.
        resetPhotoPath();
        new ActionSheetDialog(getActivity())
                .builder()
                .setTitle(getString(R.string.takephoto))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.camera),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //拍照
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                Uri imageUri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    imageUri = FileProvider.getUriForFile(getActivity(),
                                            "com.braneza.ship.android.provider", new File(errorimagePath));
                                } else {
                                    imageUri = Uri.fromFile(new File(errorimagePath));
                                }

                                // A content URI is readable only by apps explicitly granted
                                // access, so every activity able to handle the capture intent is
                                // granted read and write on the target. If no activity matches, a
                                // toast is shown and no camera is started.
                                List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                if (resInfoList.size() == 0) {
                                    ToastUtil.show(getActivity(), R.string.request_permisson);
                                } else {
                                    for (ResolveInfo resolveInfo : resInfoList) {
                                        String packageName = resolveInfo.activityInfo.packageName;
                                        KLog.i("packName:" + packageName);
                                        //imageUri就是拍照后图片的Uri
                                        getActivity().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    }
                                    KLog.i("url:" + imageUri.toString());
                                    //将拍照结果保存至imageUri中，不保留在相册中
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                                    intent.putExtra("orientation", 0);
                                    startActivityForResult(intent, ACTIVITY_CAMERA_REQUESTCODE);
                                }
                            }
                        }
                )
                .addSheetItem(getString(R.string.photo),
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //相册
                                Intent i = new Intent(Intent.ACTION_PICK, null);
                                i.setDataAndType(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        "image/*");
                                startActivityForResult(i, ACTIVITY_ALBUM_REQUESTCODE);
                            }
                        }
                )
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a user cancelling, only dismisses the loading dialog;
        // errorimagePath and the preview stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ACTIVITY_ALBUM_REQUESTCODE:
                    //相册
                    if (resultCode == Activity.RESULT_OK) {
                        // The picked image goes straight to the crop, which writes its output to
                        // errorimagePath; the gallery original is not copied.
                        Uri pickedUri = data.getData();
                        cutPhoto(pickedUri, true);
                    }
                    break;
                case ACTIVITY_CAMERA_REQUESTCODE:
                    //相机
                    if (resultCode == Activity.RESULT_OK) {
                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                        // A sample size of 2 decodes at half the width and half the height, a
                        // quarter of the pixels. For example, a 4000×3000 capture decodes to
                        // 2000×1500 before rotation.
                        bitmapOptions.inSampleSize = 2;
                        // The EXIF angle is read from the file before decoding. The bitmap rotated
                        // by it goes to saveCutBitmapForCache, and the crop below takes that file.
                        int degree = FileUtil.readPictureDegree(errorimagePath);

                        Bitmap bitmap = BitmapFactory.decodeFile(errorimagePath, bitmapOptions);
                        bitmap = FileUtil.rotaingImageView(degree, bitmap);
                        File cutFile = FileUtil.saveCutBitmapForCache(getActivity(), bitmap);
                        Uri centerCropUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            centerCropUri = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                                    "com.braneza.ship.android.provider", cutFile);
                        } else {
                            centerCropUri = Uri.fromFile(cutFile);
                        }
                        // The crop's EXTRA_OUTPUT is errorimagePath, so the cropped result
                        // overwrites the captured file in place.
                        cutPhoto(centerCropUri, true);
                    }
                    break;
                // At this point the file at errorimagePath holds the crop, and Glide loads it into
                // the preview. The default drawable is used both while loading and when the file
                // cannot be read.
                case ACTIVITY_MODIFY_PHOTO_REQUESTCODE:
                    //裁剪
                    Glide.with(getActivity()).load(errorimagePath).error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)
                            .into(ivErrorPhoto);
                    break;
            }
        } else {
            dismissLoadDialog();
        }
    }

    /**
     * Starts the system crop activity, whose result arrives under
     * ACTIVITY_MODIFY_PHOTO_REQUESTCODE. With isHeadPic true, the crop is a 1:1 square scaled to
     * 200×200 and written as PNG to errorimagePath. return-data false makes the crop deliver the
     * image through the output file, not the result intent.
     */
    public void cutPhoto(Uri uri, boolean isHeadPic) {
        //调用系统裁剪功能。
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        //设置允许裁剪
        intent.putExtra("crop", "true");
        if (isHeadPic) {
            //设置宽高比1:1
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            //设置裁剪图片宽高
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            //设置缩放
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);

            Uri tempUrl;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempUrl = FileProvider.getUriForFile(getActivity().getApplicationContext(),
                        "com.braneza.ship.android.provider", new File(errorimagePath));
            } else {
                tempUrl = Uri.fromFile(new File(errorimagePath));
            }
            // As with the camera, each matching crop activity is granted read and write on the
            // output URI. If none exists, the method returns before starting anything, and the
            // preview is not updated.
            List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resInfoList.size() == 0) {
                ToastUtil.show(getActivity(), "没有合适的相机应用程序");
                return;
            }
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                getActivity().grantUriPermission(packageName, tempUrl, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUrl);//专入目标文件
            intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
            intent.putExtra("noFaceDetection", true);//人脸识别 去黑边用
        } else {
            intent.putExtra("scale", "true");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(FileUtil.getWallPaperFile()));
        }
        // The grant flags set on the intent also cover the input URI from setDataAndType, so the
        // crop app can read the image it is given.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, ACTIVITY_MODIFY_PHOTO_REQUESTCODE);
    }

    @Override
    protected void bindData() {
        super.bindData();

    }


    @Override
    public void onResume() {
        super.onResume();
        // bindData runs again on every resume. Here it only calls through to the base class.
        bindData();
    }

    /**
     * Only a SumbitDeviceErrorData result resets the form; any other object just dismisses the
     * loading dialog.
     */
    @Override
    public void showSuccess(Object object) {
        dismissLoadDialog();
        if (object instanceof SumbitDeviceErrorData) {
            ToastUtil.show(getContext(), R.string.state_sumbit_success);

            for (TextView view : tvList) {
                view.setText("");
            }

            // The form is cleared and the photo file deleted, but errorimagePath keeps its value.
            // The next submit therefore fails the file-exists check until a new photo is taken.
            ivErrorPhoto.setImageResource(R.drawable.ic_add_yellow_24dp);
            etErrorDes.setText("");

            if (!TextUtils.isEmpty(errorimagePath)) {
                try {
                    File file = new File(errorimagePath);
                    file.delete();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The error code is mapped to a message through ConstantsKeys.getError before it is shown.
     */
    @Override
    public void showError(int msg) {
        dismissLoadDialog();
        ToastUtil.show(getActivity(), ConstantsKeys.getError(msg));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the RxBusManager after the base class has torn down.
        RxBusManager.getInstance().unSubscribe(this);
    }


    @Override
    public void onClick(View view) {
         // The dialog receives the current joined number, and its callback writes each entered
         // value into the view at the given position. That position must fall within 0 to 7, the
         // bounds of tvList.
         inputDialog = DialogUtils.showPasswordDialog(getActivity(), getDeviceNumber(), new OnInputCallback() {
            @Override
            public void input(int positon, String value) {
                tvList[positon].setText(value);
            }
        });
        inputDialog.show();
    }

    /**
     * 删除上一张照片，换一个新路径
     */
    public void resetPhotoPath() {
        // File.delete returns false without throwing when the file does not exist. The catch only
        // handles runtime failures such as a security error.
        if (!TextUtils.isEmpty(errorimagePath)) {
            try {
                File file = new File(errorimagePath);
                file.delete();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        // The millisecond clock gives each photo a new name. For example, a clock value of 123456
        // gives the head photo directory followed by "123456.png".
        errorimagePath = FileUtil.getHeadPhotoDir()+ System.currentTimeMillis() + ".png";
    }
}
