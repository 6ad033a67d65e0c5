/*
 * Maps the GraphQL enum PushNotificationProvider to Kotlin, with a fallback constant for values
 * the client does not list.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class PushNotificationProvider(val rawValue: String) {
  android("android"),
  ios("ios"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType =
        EnumType("PushNotificationProvider", listOf(
          "android",
          "ios"
        ))

    /**
     * Exact, case-sensitive rawValue match: "Android" or any other unlisted string yields
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): PushNotificationProvider = entries.find { it.rawValue ==
        rawValue } ?: UNKNOWN__

    /**
     * A list of all [PushNotificationProvider] enum values, not including [UNKNOWN__].
     */
    fun knownValues(): Array<PushNotificationProvider> = arrayOf (
          android ,
          ios
    )
  }
}
