/*
 * Wraps another Moshi adapter and checks for null before delegating in each direction, so the
 * delegate never sees a null value or a null token.
 */
package app.json.adapters;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

/**
 * A JSON adapter that throws a {@link JsonDataException} if {@code null} values are read or
 * written.
 */
public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {

    public final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so on the non-null path the delegate still reads the
        // whole value; the error message carries the reader's current path.
        if (reader.peek() == JsonReader.Token.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        // The description chains onto the delegate's own, so nested wrappers read as one call
        // chain.
        return delegate + ".nonNull()";
    }
}
