package app.json.adapters;

import com.squareup.moshi.JsonDataException;

import ek.l_2;
import ek.o_2;
import ek.v_2;

/**
 * A JSON adapter that throws a {@link JsonDataException} if {@code null} values are read or
 * written.
 */
public final class NonNullJsonAdapter<T> extends l_2<T> {

    public final l_2<T> delegate;

    public NonNullJsonAdapter(l_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(o_2 reader) {
        // A JSON null is rejected here instead of being passed on, so the delegate never has to
        // handle null.
        if (reader.p() == o_2.b_2.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.o());
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(v_2 writer, T value) {
        // A null value fails before anything is written, so the delegate only ever receives
        // non-null values.
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.p());
        }
        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        return delegate + ".nonNull()";
    }
}
