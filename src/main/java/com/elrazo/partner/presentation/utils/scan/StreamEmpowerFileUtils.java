/*
 * Copies the licence file named from UserIdUtils.UserId out of assets into the app's external
 * cache directory, where other code can open it as a normal file.
 */
package com.elrazo.partner.presentation.utils.scan;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把识别引擎的授权文件（assets 里的 <UserId>.lic）复制到外部缓存目录，识别界面从那里读取；已存在时不再复制。
 */
public class StreamEmpowerFileUtils {

    public static void copyDataBase(Context context) throws IOException {
        String fileName = UserIdUtils.UserId + ".lic";
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; this turns that
        // case into an IOException for the caller.
        if (cacheDir == null) {
            throw new IOException("no external cache dir");
        }
        File target = new File(cacheDir, fileName);
        // An existing copy is reused, so the asset is read only once per install of the cache.
        if (target.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at end of stream, which ends the loop; try-with-resources closes
            // both streams even on failure.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }
}
