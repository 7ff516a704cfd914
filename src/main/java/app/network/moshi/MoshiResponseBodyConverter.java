/*
 * Parses a response body into a value with the supplied adapter. It skips a leading byte order
 * mark, rejects trailing content, and closes the body whether parsing succeeds or throws.
 */
package app.network.moshi;

import okio.BufferedSource;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.ByteString;

import retrofit2.Converter;

final class MoshiResponseBodyConverter implements Converter<ResponseBody, Object> {
    // UTF-8 byte order mark
    private static final ByteString bomBytes = ByteString.decodeHex("EFBBBF");
    private final JsonAdapter<Object> adapter;

    MoshiResponseBodyConverter(JsonAdapter<Object> adapter) {
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody value) throws IOException {
        BufferedSource source = value.source();
        try {
            // rangeEquals only peeks, so a body without the mark loses no bytes.
            if (source.rangeEquals(0L, bomBytes)) {
                source.skip(bomBytes.size());
            }
            JsonReader reader = JsonReader.of(source);
            Object fromJson = this.adapter.fromJson(reader);
            // After one complete value the reader must be at the end, so input such as {} [] fails
            // instead of quietly dropping the second value.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return fromJson;
        } finally {
            value.close();
        }
    }
}
