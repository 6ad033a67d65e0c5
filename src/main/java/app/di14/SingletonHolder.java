/*
 * Declares a marker interface with no methods and three nested implementations, each exposing its
 * one shared instance through INSTANCE.
 */
package app.di14;

public interface SingletonHolder {
    final class AltSingleton implements SingletonHolder {
        public static final AltSingleton INSTANCE = new AltSingleton();
    }

    final class DefaultSingleton implements SingletonHolder {
        public static final DefaultSingleton INSTANCE = new DefaultSingleton();
    }

    final class FallbackSingleton implements SingletonHolder {
        public static final FallbackSingleton INSTANCE = new FallbackSingleton();
    }
}
