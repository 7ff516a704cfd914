package app.transcode;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.resource.bitmap.s_2;

import inquiry.InquirySessionResult;
import resource.Resource;
import util.Preconditions;

/**
 * Turns a Bitmap into a BitmapDrawable, using the Resources held from construction.
 */
public class ResourceDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public ResourceDrawableTranscoder(Resources resources) {
        // Rejected at construction so a null Resources fails here, not on the first transcode.
        this.resources = (Resources) Preconditions.checkNotNull(resources);
    }

    @Override // app.transcode.ResourceTranscoder
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, InquirySessionResult options) {
        return s_2.e(this.resources, toTranscode);
    }
}
