/*
 * Shared stateless Marker implementation, reached through its single INSTANCE field.
 */
package app.landing;

public final class DefaultMarker implements Marker {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
