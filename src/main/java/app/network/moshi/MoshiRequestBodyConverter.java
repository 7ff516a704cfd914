/*
 * Serializes a value to JSON with the supplied adapter and wraps the bytes as a request body typed
 * as UTF-8 JSON.
 */
package app.network.moshi;

import okio.Buffer;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class MoshiRequestBodyConverter implements Converter<Object, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final JsonAdapter<Object> adapter;

    MoshiRequestBodyConverter(JsonAdapter<Object> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(Object value) throws IOException {
        // The whole document is built in memory first, then read out as one immutable ByteString
        // for the body.
        Buffer buffer = new Buffer();
        this.adapter.toJson(JsonWriter.of(buffer), value);
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
