/*
 * Crops loaded images to a circle. All behaviour comes from Glide's CircleCrop; the subclass adds
 * only a constructor taking a context.
 */
package com.elrazo.partner.presentation.utils.glide.transform;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 圆形头像（Glide 的圆形裁剪）。
 */
public class GlideCircleTransform extends CircleCrop {

    public GlideCircleTransform(Context context) {
        super();
    }
}
