package app.landing

/**
 * What a startup requirement check asks for, as MigrationStateReducer names it: [Marker.Proceed],
 * [Resume] of a pending migration, or [DefaultMarker] (migrate first).
 */
typealias SessionToken = Marker
