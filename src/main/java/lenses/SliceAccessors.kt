package lenses

/* The AppState slice accessors of app.state2, as some factories import them. */

typealias SettingsStateGetter = app.state2.SettingsStateGetter
typealias SettingsStateSetter = app.state2.SettingsStateSetter
typealias MigrationStateGetter = app.state2.MigrationStateGetter
typealias MigrationStateSetter = app.state2.MigrationStateSetter
