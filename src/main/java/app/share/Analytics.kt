package app.share

/**
 * The grants screen's share service: app.sharing.Analytics, which ScreenshotSharer in this package
 * implements (shares a captured screen image through the system share sheet).
 */
typealias Analytics = app.sharing.Analytics
