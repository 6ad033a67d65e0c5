package app.settings2

/** An action the settings reducers take in. */
interface SettingsInput
