/*
 * Transcoder that turns a Drawable into bytes by choosing a delegate from its runtime type. For a
 * BitmapDrawable, its Bitmap is wrapped in a pooled Bitmap resource and passed to the bitmap
 * transcoder. For a GifDrawable, the resource is passed to the GIF transcoder, changed only in its
 * static type. Any other drawable yields null.
 */
package app.transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final BitmapPool bitmapPool;
    private final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    private final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    // Only called once the drawable is known to be a GifDrawable.
    @SuppressWarnings("unchecked")
    private static Resource<GifDrawable> passThrough(Resource<Drawable> value) {
        // The double cast through a wildcard is needed because Java forbids casting
        // Resource<Drawable> straight to Resource<GifDrawable>; nothing is checked at runtime.
        return (Resource<GifDrawable>) (Resource<?>) value;
    }

    @Override // app.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The drawable's Bitmap goes through BitmapResource.obtain with the pool before encoding.
            return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), this.bitmapPool), options);
        }
        if (drawable instanceof GifDrawable) {
            return this.gifTranscoder.transcode(passThrough(toTranscode), options);
        }
        // Callers must handle null, for example for a ColorDrawable or any other type that is
        // neither bitmap nor GIF.
        return null;
    }
}
