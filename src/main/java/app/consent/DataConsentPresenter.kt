package app.consent

/**
 * Maps the consent slice (the Orb verification state) to the consent cards' view state: the
 * Orb privacy screen's mapper. The app.screens module registers it for Koin lookups.
 */
typealias DataConsentPresenter = app.screens.OrbPrivacyViewStateMapper
