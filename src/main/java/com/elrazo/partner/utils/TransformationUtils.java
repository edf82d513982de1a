/*
 * Glide target that puts a loaded bitmap into an ImageView and then sets the view's layout height
 * so the image keeps its aspect ratio at the view's current width.
 */
package com.elrazo.partner.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private final ImageView imageView;

    public TransformationUtils(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        int bitWidth = resource.getWidth();
        int bitHeight = resource.getHeight();
        double viewWidth = imageView.getWidth();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        double a = (double) bitWidth * 0.1;
        // 按控件宽度与图片宽度的比例缩放高度
        float ratio = (float) (viewWidth * 0.1) / (float) a;
        // The two 0.1 factors cancel, so ratio is viewWidth / bitWidth: a 540×300 bitmap in a
        // 1080-wide view gives 2.0 and a height of 600.
        int newImageHeight = (int) (bitHeight * ratio);
        params.height = newImageHeight;
        imageView.setLayoutParams(params);
    }
}
