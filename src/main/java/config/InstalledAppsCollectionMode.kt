package config

/**
 * Which installed apps the collector lists: only system apps, every app, or none.
 */
enum class InstalledAppsCollectionMode {
    SYSTEM,
    ALL,
    NONE,
}
