package app.landing;

/**
 * Marker type whose nested Singleton is shared through its INSTANCE field.
 */
public interface Marker {
    /** No requirement stands in the way: the start goes on (MigrationStateReducer's Proceed). */
    Marker Proceed = Singleton.INSTANCE;

    public static final class Singleton implements Marker {
        public static final Marker.Singleton INSTANCE = new Marker.Singleton();
    }
}
