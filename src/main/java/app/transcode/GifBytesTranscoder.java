package app.transcode;

import java.nio.ByteBuffer;

import bytes.BytesResource;
import gif.GifDrawable;
import inquiry.InquirySessionResult;
import resource.Resource;
import util.ByteBufferUtil;

/**
 * Returns the GIF's buffer as bytes without re-encoding. Unlike BitmapEncoder, it does not recycle
 * the input resource.
 */
public class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    @Override // app.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, InquirySessionResult options) {
        GifDrawable gifData = toTranscode.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
