package app.developer

/**
 * The backend URL a developer chose for this install, or "" when none is set and the default
 * applies.
 */
fun interface GetDeveloperUrl {
    operator fun invoke(): String
}
