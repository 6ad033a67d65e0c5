package app.json.adapters;

import ek.l_2;
import ek.o_2;
import ek.v_2;

/**
 * A JSON adapter that reads a JSON {@code null} as {@code null} and writes {@code null} values
 * as JSON {@code null}. All other values are handled by the delegate.
 */
public final class NullSafeJsonAdapter<T> extends l_2<T> {

    public final l_2<T> delegate;

    public NullSafeJsonAdapter(l_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(o_2 reader) {
        // A JSON null yields null without calling the delegate, so the delegate only sees non-null
        // tokens.
        if (reader.p() == o_2.b_2.NULL) {
            reader.v0();
            return null;
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(v_2 writer, T value) {
        // Null is written here rather than by the delegate, so the delegate never receives null.
        if (value == null) {
            writer.z();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        return delegate + ".nullSafe()";
    }
}
