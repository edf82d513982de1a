/*
 * Supplies one banner page that shows a bundled drawable. createView builds the ImageView and
 * keeps it in the field, and UpdateUI sets the received resource id on that same view, so
 * createView must run first.
 */
package com.elrazo.partner.presentation.views.convenient_banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * 轮播图的本地图片页：显示一张内置图片资源。
 */
public class LocalImageHolderView implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the picture to fill both sides, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        imageView.setImageResource(data);
    }
}
