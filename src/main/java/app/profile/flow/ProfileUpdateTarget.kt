package app.profile.flow

/**
 * Where the profile update flow hands over when a step ends: the phone step, the optional
 * information step, back to where it started, done, or the default next screen.
 */
sealed interface ProfileUpdateTarget {
    object Default : ProfileUpdateTarget
    object Phone : ProfileUpdateTarget
    object OptionalInfo : ProfileUpdateTarget
    object Back : ProfileUpdateTarget
    object Done : ProfileUpdateTarget
}
