package app.signup

/**
 * How to ask whether the user is verified: with [shouldSuppressErrors] a failed lookup reads as
 * "not verified" instead of an error.
 */
data class IsUserVerifiedParams(val shouldSuppressErrors: Boolean)
