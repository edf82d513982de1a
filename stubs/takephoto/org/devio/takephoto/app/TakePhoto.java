// Stand-in for TakePhoto (org.devio.takephoto): picks an image from the gallery or the camera and
// hands back the chosen file. Only the members the app calls.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    void onPickFromGallery();

    /** Takes a photo with the camera app into outUri (a file: Uri). */
    void onPickFromCapture(Uri outUri);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
