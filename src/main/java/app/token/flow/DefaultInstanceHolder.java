/*
 * Provides one eagerly built instance, which has no fields, through INSTANCE.
 */
package app.token.flow;

public final class DefaultInstanceHolder {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
