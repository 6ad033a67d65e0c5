package app.verification2

/** The World ID action a connected app asks the user to verify for, by its name. */
@JvmInline
value class Action(val name: String)
