package app.worldid.protocol

/** The id of an app registered for World ID in the developer portal. */
@JvmInline
value class AppId(val value: String)

/** The id of one action of a World ID app. */
@JvmInline
value class ActionId(val value: String)
