package app.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

/**
 * Transcoder that compresses a decoded Bitmap into a byte array with a fixed format and quality.
 * The no-argument constructor uses JPEG at 100. The result is wrapped in a new BytesResource.
 */
public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapEncoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override // app.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(this.format, this.quality, os);
        // The input resource is released once compress has written its bytes, so callers must not
        // use it after transcode returns.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
