package app.auth.flow

/** The access flow is idle again: the user is taken home. */
object IdleEvent

/** Asks the access flow to start a follow-up flow of the given [kind]. */
data class PrimaryTypedAction(val kind: PrimaryActionKind)

enum class PrimaryActionKind {
    /** The profile update flow. */
    SimpleProfileUpdate,

    /** The cloud backup flow. */
    EnhancedProfileUpdate,
}
