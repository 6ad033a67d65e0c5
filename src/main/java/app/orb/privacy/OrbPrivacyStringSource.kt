package app.orb.privacy

/** The string lookup the Orb privacy screen's mapper reads its texts from. */
typealias OrbPrivacyStringSource = com.lanbetor.common.util.Strings
