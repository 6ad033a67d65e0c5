/*
 * Exposes one static Companion instance of an empty nested class.
 */
package app.json.config;

public final class Registry {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
