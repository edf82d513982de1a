// Stand-in for youth Banner 1.4.x: com.youth.banner.loader.ImageLoader.
// The image loader a Banner uses for its pages: createImageView makes a page's view, displayImage fills it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
