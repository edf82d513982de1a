/*
 * Returns the file as Base64-encoded JPEG, or "" when the file cannot be decoded.
 */
package com.elrazo.partner.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 把图片文件压成 JPEG 后转成 Base64 字符串（上传证件、资质照片用）。
 */
public class FileToBase64Utils {

    public static String bitmapToString(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encoding at quality 80 means the output differs from the file's original bytes;
        // NO_WRAP keeps the Base64 on one line.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
