/*
 * Shows and edits the signed-in user's profile: name, nickname, gender, user type and head photo.
 * What the screen shows always comes from the UserData cached in CacheManager, through bindData.
 * Each edit goes through the presenter. Its success either stores a fresh UserData directly or
 * asks for one with getUserInfo, so the screen is redrawn from the cache again. The head photo
 * goes through camera or album, then a crop that writes into headPath, then uploadUserHead with
 * that same path. headPath is set by showChangeIcon before any of those request codes can come
 * back.
 */
package com.braneza.ship.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.common.android.fui.activity.BaseActivity;
import com.common.android.fui.widget.CommonTitleBar;
import com.common.android.futils.ScreenInfo;
import com.common.android.futils.ToastUtil;
import com.braneza.ship.android.R;
import com.braneza.ship.android.constant.ConstantsKeys;
import com.braneza.ship.android.helper.GlideCircleTransform;
import com.braneza.ship.android.helper.SelectGenderCallback;
import com.braneza.ship.android.helper.SelectUserTypeCallback;
import com.braneza.ship.android.manager.CacheManager;
import com.braneza.ship.android.module.ModifyPwdData;
import com.braneza.ship.android.module.UploasImageData;
import com.braneza.ship.android.module.UserData;
import com.braneza.ship.android.mvp.contract.MVPContract;
import com.braneza.ship.android.mvp.model.MVPModel;
import com.braneza.ship.android.mvp.presenter.MVPPresenter;
import com.braneza.ship.android.ui.dialog.ActionSheetDialog;
import com.braneza.ship.android.utils.DialogUtils;
import com.braneza.ship.android.utils.FileUtil;

import java.io.File;
import java.util.List;

import static com.braneza.ship.android.ui.fragment.DeviceReportFragment.DeviceReportFragment.ACTIVITY_ALBUM_REQUESTCODE;
import static com.braneza.ship.android.ui.fragment.DeviceReportFragment.DeviceReportFragment.ACTIVITY_CAMERA_REQUESTCODE;
import static com.braneza.ship.android.ui.fragment.DeviceReportFragment.DeviceReportFragment.ACTIVITY_MODIFY_PHOTO_REQUESTCODE;

/**
 * 账户：头像（拍照或相册，裁剪后上传）、名字、昵称、性别、用户类型；每次修改成功后用 getUserInfo 刷新缓存
 */
public class AccountActivity extends BaseActivity<MVPPresenter, MVPModel> implements MVPContract.View {
    @Bind(R.id.common_title_bar)
    CommonTitleBar commonTitleBar;
    @Bind(R.id.rll_head)
    RelativeLayout rllHead;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.rll_name)
    RelativeLayout rllName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rll_nick)
    RelativeLayout rllNick;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.rll_gender)
    RelativeLayout rllGender;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.rll_user_type)
    RelativeLayout rllUserType;
    @Bind(R.id.tv_user_type)
    TextView tvUserType;

    /**
     * Authority passed to FileProvider.getUriForFile on every photo step; it has to match a
     * provider declared for the app, or getUriForFile throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.braneza.ship.android.provider";

    /**
     * 拍照和裁剪的输出文件
     */
    private String headPath;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_account;
    }

    @Override
    protected void bindPresenter() {
        super.bindPresenter();
        // Connects the presenter to this view and the model; every request made below reports back
        // through showSuccess or showError.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void bindViewById() {
        super.bindViewById();
        // The bar is made taller by the status bar height and padded at the top by the same
        // amount, so its content starts below the status bar. For example, a 56 px bar with a 24
        // px status bar becomes 80 px with 24 px of top padding.
        int statubar = ScreenInfo.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams lp = commonTitleBar.getLayoutParams();
        lp.height += statubar;
        commonTitleBar.setPadding(0, statubar, 0, 0);
        commonTitleBar.setLayoutParams(lp);
        commonTitleBar.setLeftImageMenu(R.drawable.ic_arrow_back_white_24dp);
        commonTitleBar.setTitle(R.string.title_account);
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
        rllHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeIcon();
            }
        });
        rllName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and nickname share one editor; the int key chooses which field it edits.
                modifyText(ModifyNickActivity.KEY_MODIFY_NAME);
            }
        });
        rllNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyText(ModifyNickActivity.KEY_MODIFY_NICK);
            }
        });
        rllGender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showSelectGenderDialog(getActivity(), new SelectGenderCallback() {
                    @Override
                    public void onSelect(String gender) {
                        // The loading dialog stays up until showSuccess or showError dismisses it.
                        showLoadDialog(getString(R.string.state_sumbit_ing));
                        mPresenter.modifySex(gender);
                    }
                }).show();
            }
        });
        rllUserType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showSelectUserTypeDialog(getActivity(), new SelectUserTypeCallback() {
                    @Override
                    public void onSelect(int type) {
                        showLoadDialog(getString(R.string.state_sumbit_ing));
                        // The int chosen in the dialog is sent as the new user type unchanged.
                        mPresenter.modifyUserType(type);
                    }
                }).show();
            }
        });
    }

    /**
     * 名字、昵称在 ModifyNickActivity 里修改，它保存后直接关闭，回到这里时 onResume 刷新
     */
    private void modifyText(int type) {
        Bundle bundle = new Bundle();
        // The field selector travels under the "DATA" key.
        bundle.putInt("DATA", type);
        startActivity(ModifyNickActivity.class, bundle);
    }

    /**
     * 先显示缓存，再向服务器取最新的用户信息
     */
    @Override
    public void onResume() {
        super.onResume();
        // bindData draws the cached values at once. The UserData later returned by getUserInfo
        // arrives in showSuccess, which caches it and redraws.
        bindData();
        mPresenter.getUserInfo();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Every value on screen comes from the cached copy, never straight from a response.
        UserData.DataBean user = CacheManager.getInstance().getUserInfo().getData();
        tvName.setText(user.getName());
        tvNick.setText(user.getNickName());
        // sex and userType are used as indexes into string arrays, so they must lie inside each
        // array's range. For example, sex 1 shows the second entry of R.array.gender.
        tvGender.setText(getResources().getStringArray(R.array.gender)[user.getSex()]);
        tvUserType.setText(getResources().getStringArray(R.array.user_type)[user.getUserType()]);
        // A null or empty URL shows the default head without a Glide request. With a URL, the
        // default is shown while loading and on error, and the loaded image is made circular.
        if (!TextUtils.isEmpty(user.getPhotoUrl())) {
            Glide.with(this).load(user.getPhotoUrl())
                    .transform(new GlideCircleTransform(this))
                    .error(R.drawable.ic_default_head).placeholder(R.drawable.ic_default_head)
                    .into(ivHead);
        } else {
            ivHead.setImageResource(R.drawable.ic_default_head);
        }
    }

    /**
     * 选择头像：与故障照片相同的拍照、相册和裁剪流程，裁剪结果写到 headPath
     */
    private void showChangeIcon() {
        // A fresh timestamped file name each time the sheet opens. The camera and the crop write
        // to this path, and the upload later reads from it.
        headPath = FileUtil.getHeadPhotoDir() + "head_" + System.currentTimeMillis() + ".png";
        new ActionSheetDialog(this)
                .builder()
                .setTitle(getString(R.string.takephoto))
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Going through startForPhoto sets EXTRA_OUTPUT, so the camera
                                // writes the full image to headPath rather than returning a small
                                // bitmap in the result.
                                startForPhoto(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), ACTIVITY_CAMERA_REQUESTCODE);
                            }
                        })
                .addSheetItem(getString(R.string.photo), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The album returns a content URI in the result data and needs no
                                // output file, so it is started directly.
                                Intent i = new Intent(Intent.ACTION_PICK, null);
                                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(i, ACTIVITY_ALBUM_REQUESTCODE);
                            }
                        })
                .show();
    }

    /**
     * 让能处理 intent 的应用把结果写入 headPath（经 FileProvider 授权），没有这样的应用时提示
     */
    private void startForPhoto(Intent intent, int requestCode) {
        Uri out = FileProvider.getUriForFile(this, AUTHORITY, new File(headPath));
        // Only handlers in the default category count. When there are none, a toast is shown and
        // nothing is started.
        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (apps.isEmpty()) {
            ToastUtil.show(getActivity(), R.string.request_permisson);
            return;
        }
        // A FileProvider URI can only be opened by apps granted access, so every candidate handler
        // gets read and write permission before launch.
        for (ResolveInfo app : apps) {
            grantUriPermission(app.activityInfo.packageName, out,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪成 200x200 的 PNG
     */
    private void cutPhoto(Uri uri) {
        // Handlers for this action string vary by device. When none resolves, startForPhoto shows
        // its toast and the flow stops.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 aspect and a 200x200 output give a square head image.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("scale", true);
        // return-data false means the crop is written to EXTRA_OUTPUT, which startForPhoto sets to
        // headPath, instead of coming back inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);
        // Lets the cropper read the source URI, which for the camera path is a FileProvider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startForPhoto(intent, ACTIVITY_MODIFY_PHOTO_REQUESTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed step ends the flow; nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ACTIVITY_ALBUM_REQUESTCODE:
                // The picked image's URI is cropped directly, and the crop output still lands in
                // headPath.
                cutPhoto(data.getData());
                break;
            case ACTIVITY_CAMERA_REQUESTCODE:
                // 按 EXIF 角度转正后存入缓存，再裁剪
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 2 decodes at half width and half height, a quarter of the pixels.
                // For example, a 4000x3000 photo decodes to 2000x1500.
                options.inSampleSize = 2;
                Bitmap bitmap = BitmapFactory.decodeFile(headPath, options);
                // Rotates by the EXIF angle read from the file at headPath, for example 90 for a
                // portrait shot.
                bitmap = FileUtil.rotaingImageView(FileUtil.readPictureDegree(headPath), bitmap);
                // The upright bitmap goes to a separate cache file, and that file is cropped. The
                // crop result then overwrites the original photo at headPath.
                File cut = FileUtil.saveCutBitmapForCache(this, bitmap);
                cutPhoto(FileProvider.getUriForFile(this, AUTHORITY, cut));
                break;
            case ACTIVITY_MODIFY_PHOTO_REQUESTCODE:
                showLoadDialog(getString(R.string.state_sumbit_ing));
                // headPath now holds the cropped image produced by the step above.
                mPresenter.uploadUserHead(headPath);
                break;
        }
    }

    @Override
    public void showSuccess(Object o) {
        dismissLoadDialog();
        // Only a UserData result is cached and drawn. Upload and submit results carry no user
        // data, so they trigger getUserInfo, whose UserData comes back through this same method.
        if (o instanceof UserData) {
            CacheManager.getInstance().setUserInfo((UserData) o);
            bindData();
        } else if (o instanceof UploasImageData) {
            ToastUtil.show(getActivity(), R.string.state_photo_success);
            mPresenter.getUserInfo();
        } else if (o instanceof ModifyPwdData) {
            ToastUtil.show(getActivity(), R.string.state_sumbit_success);
            mPresenter.getUserInfo();
        }
    }

    @Override
    public void showError(int error) {
        dismissLoadDialog();
        // The error code is turned into a message by ConstantsKeys.getError.
        ToastUtil.show(getActivity(), ConstantsKeys.getError(error));
    }
}
