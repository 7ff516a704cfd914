package app.transcode;

import inquiry.InquirySessionResult;
import resource.Resource;

/**
 * Converts a Resource of Z into a Resource of R, given session options.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, InquirySessionResult inquirySessionResult);
}
