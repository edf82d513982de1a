// Stand-in for FileTools of the ChinaPnR face-auth SDK (com.chinapnr.android.realmefaceauthsdk):
// only its directory delete is used.
package com.chinapnr.android.realmefaceauthsdk.utils;

import java.io.File;

public class FileTools {

    private FileTools() {
    }

    /** Deletes the directory at path with everything in it; true when it is gone. */
    public static boolean deleteDir(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
