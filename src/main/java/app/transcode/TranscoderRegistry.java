/*
 * Maps decoded classes to transcoders for target classes, searching entries in registration order.
 * If the target is already a supertype of the decoded class, the identity transcoder is used and
 * no entry is consulted. Otherwise the first matching entry wins, and a miss throws
 * IllegalArgumentException. All methods synchronize on the registry.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    private final List<Entry<?, ?>> entries = new ArrayList();

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> decodedClass, Class<R> transcodedClass) {
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            return (ResourceTranscoder<Z, R>) IdentityTranscoder.getInstance();
        }
        for (Entry<?, ?> entry : this.entries) {
            if (entry.matches(decodedClass, transcodedClass)) {
                return (ResourceTranscoder<Z, R>) entry.transcoder;
            }
        }
        // Reached when no entry matches, for example a request from GifDrawable to Bitmap with
        // only a Bitmap-to-byte[] entry registered.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + decodedClass + " to " + transcodedClass);
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> decodedClass, Class<R> transcodedClass) {
        List<Class<R>> result;
        result = new ArrayList<>();
        if (transcodedClass.isAssignableFrom(decodedClass)) {
            result.add(transcodedClass);
            return result;
        }
        for (Entry<?, ?> entry : this.entries) {
            // A target class is listed once even when several entries produce it; order follows
            // registration.
            if (entry.matches(decodedClass, transcodedClass) && !result.contains(entry.toClass)) {
                result.add((Class<R>) entry.toClass);
            }
        }
        // With no match the list is empty rather than an exception, unlike getTranscoder.
        return result;
    }

    public synchronized <Z, R> void register(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
        this.entries.add(new Entry<>(fromClass, toClass, transcoder));
    }

    private static final class Entry<Z, R> {
        final Class<Z> fromClass;
        final Class<R> toClass;
        final ResourceTranscoder<Z, R> transcoder;

        Entry(Class<Z> fromClass, Class<R> toClass, ResourceTranscoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        public boolean matches(Class<?> fromClass, Class<?> toClass) {
            // Matches when the entry's source is the decoded class or a supertype of it, and the
            // requested target is the entry's target or a supertype of it. For example, an entry
            // from Bitmap to BitmapDrawable matches a request from Bitmap to Drawable.
            return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
        }
    }
}
