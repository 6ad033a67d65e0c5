// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
// serves.
package com.google.firebase.remoteconfig

/** One config value, kept as the string it was set as and read as the type asked for. */
class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asString(): String = value

    fun asLong(): Long = value.trim().toLongOrNull()
        ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")

    fun asBoolean(): Boolean = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
    }
}
