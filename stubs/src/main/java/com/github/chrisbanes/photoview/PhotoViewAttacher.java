/*
 * Stand-in for PhotoView's PhotoViewAttacher (not served here): no zoom or pan; update() fits the
 * view's current drawable again.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void update() {
        imageView.requestLayout();
        imageView.invalidate();
    }
}
