/*
 * Loads an image file scaled down by a power-of-two factor, so the decoded bitmap stays at least
 * as large as the requested width and height.
 */
package com.elrazo.partner.presentation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 按目标宽高缩小读取图片，避免大图占满内存；读不到时返回 null。
 */
public class BitmapUtil {

    public static Bitmap resizeImageSecondMethod(String imagePath, int width, int height) {
        if (imagePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        // The first decode above reads only the bounds. The sample size doubles while one more
        // halving would still meet both targets, e.g. 4000×3000 for 1000×700 gives 4, so the
        // result is 1000×750.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(imagePath, options);
    }
}
