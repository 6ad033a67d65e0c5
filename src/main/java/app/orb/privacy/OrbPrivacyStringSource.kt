package app.orb.privacy

/** The string lookup holder the Orb privacy screen's mapper reads its texts from (getString). */
typealias OrbPrivacyStringSource = strings.StringsHolder
