/*
 * Serialises an outgoing value into a JSON request body. The adapter writes the value through a
 * UTF-8 JsonWriter into an in-memory okio Buffer. Closing the writer pushes the text into the
 * buffer, and the bytes are then read out in one piece and wrapped as an application/json body.
 */
package app.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    @Override
    public final Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // The OutputStreamWriter is pinned to UTF-8, so the bytes match the charset declared in
        // the media type.
        JsonWriter jsonWriter = this.gson != null ? this.gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8"))) : null;
        TypeAdapter<T> adapter = this.adapter;
        if (adapter != null) {
            adapter.write(jsonWriter, (T) value);
        }

        if (jsonWriter != null) {
            // The OutputStreamWriter holds characters in its own buffer, and closing it flushes
            // them, so it must run before the Buffer is read below.
            jsonWriter.close();
        }

        MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
        ByteString content = buffer.readByteString();
        return RequestBody.create(mediaType, content);
    }

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        super();
        this.gson = gson;
        this.adapter = adapter;
    }
}
