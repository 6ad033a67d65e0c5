package settingsstate

/* The settings slice accessors of app.state2, as some factories import them. */

typealias SettingsStateGetter = app.state2.SettingsStateGetter
typealias SettingsStateSetter = app.state2.SettingsStateSetter
