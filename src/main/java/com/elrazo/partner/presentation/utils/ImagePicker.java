/*
 * Supports picking a gallery image for upload. pickIntent opens the picker, copyToCache copies the
 * chosen content into a new cache file named with the current time, and archAndMac takes such a
 * path and produces the Base64 JPEG and its digest.
 */
package com.elrazo.partner.presentation.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 从相册选一张图片并准备上传：选图的 Intent，把选中的图片复制成缓存文件，算出上传用的 Base64 与摘要（图片字节 MD5 的大写十六进制）。
 */
public class ImagePicker {

    public static Intent pickIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * 选图结果复制到缓存目录后的文件路径；没有结果或读不出时为 null。
     */
    public static String copyToCache(Context context, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // The timestamp in the name keeps each pick in its own file rather than overwriting an
        // earlier one.
        File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * {Base64 图片, 摘要}。
     */
    public static String[] archAndMac(String path) {
        String arch = FileToBase64Utils.bitmapToString(path);
        StringBuilder mac = new StringBuilder();
        try {
            // The digest is taken over the decoded Base64, i.e. the re-encoded JPEG bytes rather
            // than the original file, so it matches exactly what the first element carries. Each
            // byte becomes two uppercase hex digits, giving 32 characters. An unreadable file
            // gives "" and the digest of zero bytes.
            for (byte b : MD5Util.md5(Base64.decode(arch, Base64.NO_WRAP))) {
                mac.append(String.format(Locale.US, "%02X", b));
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return new String[]{arch, mac.toString()};
    }
}
