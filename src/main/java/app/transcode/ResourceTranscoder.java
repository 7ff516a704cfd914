/*
 * Converts a Resource of type Z into a Resource of type R, given Options.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options inquirySessionResult);
}
