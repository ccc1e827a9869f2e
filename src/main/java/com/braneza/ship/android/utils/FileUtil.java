/*
 * Helpers for the photo flow: read a photo's EXIF rotation, rotate a bitmap by it, write a bitmap
 * as cut.png to the external cache, and locate files under the app's external files directory.
 * getDir creates its subdirectory on every call, so the wallpaper and photo paths point into a
 * directory that has just been created if needed. Callers pass readPictureDegree's result straight
 * to rotaingImageView, where 0 leaves the bitmap as it is.
 */
package com.braneza.ship.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.braneza.ship.android.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件：拍照方向、旋转、缓存和存放目录
 * 目录都在应用的外部文件目录下，file_paths.xml 的 external-files-path 覆盖它们
 */
public class FileUtil {

    /**
     * 读取照片 EXIF 中的旋转角度（0、90、180、270），读不到为 0
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // Any orientation other than the three rotations, including flips or a missing tag,
            // falls through to the final return of 0; a read error also ends there after being
            // logged.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 把图片按角度旋转，角度为 0 时原样返回
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (angle == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The rotation yields a new bitmap sized to the rotated image, and true turns on filtering
        // to smooth the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把图片存成缓存目录下的 cut.png，返回该文件
     */
    public static File saveCutBitmapForCache(Context context, Bitmap bitmap) {
        // The name is fixed, so each call overwrites the previous cut.png.
        File file = new File(context.getExternalCacheDir(), "cut.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // On an IOException the error is only logged and the same File is still returned.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 壁纸裁剪的输出文件
     */
    public static File getWallPaperFile() {
        return new File(getDir("wallpaper"), "wallpaper.png");
    }

    /**
     * 照片目录，以 / 结尾
     */
    public static String getHeadPhotoDir() {
        return getDir("head").getAbsolutePath() + File.separator;
    }

    private static File getDir(String name) {
        File dir = new File(App.getAppContext().getExternalFilesDir(null), name);
        // Creates the directory and any missing parents each time the path is asked for.
        dir.mkdirs();
        return dir;
    }
}
