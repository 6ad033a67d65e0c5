package app.landing;

/**
 * Marker type whose nested Singleton is shared through its INSTANCE field.
 */
public interface Marker {
    public static final class Singleton implements Marker {
        public static final Marker.Singleton INSTANCE = new Marker.Singleton();
    }
}
