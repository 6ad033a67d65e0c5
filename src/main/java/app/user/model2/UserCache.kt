package app.user.model2

/** The id analytics knows this install by before and after sign-in (the anonymous id). */
interface UserCache {
    operator fun invoke(): String
}
