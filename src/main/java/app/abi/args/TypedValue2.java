/*
 * Read-only accessor for a generic value with an ordinal and a name.
 */
package app.abi.args;

public interface TypedValue2<T> {
    int getOrdinal();

    String getName();

    T getValue();
}
