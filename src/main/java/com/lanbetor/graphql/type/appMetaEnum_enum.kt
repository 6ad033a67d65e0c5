/*
 * Lists the app metadata keys as a Kotlin enum with a fallback UNKNOWN__ entry, and converts
 * between raw strings and entries through rawValue. safeValueOf does a linear search over values()
 * and never throws.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class appMetaEnum_enum(
  val rawValue: String,
) {
  ANDROID_MINIMUM_REQUIRED_VERSION("ANDROID_MINIMUM_REQUIRED_VERSION"),
  FF_BASE_URL("FF_BASE_URL"),
  IOS_MINIMUM_REQUIRED_VERSION("IOS_MINIMUM_REQUIRED_VERSION"),
  MAINTENANCE_MESSAGE("MAINTENANCE_MESSAGE"),
  MPESA_MAX_UNVERIFIED_WITHDRAW_AMOUNT("MPESA_MAX_UNVERIFIED_WITHDRAW_AMOUNT"),
  BRIMELIO_PROXY_URL("BRIMELIO_PROXY_URL"),
  WEBVIEW_BASE_URL("WEBVIEW_BASE_URL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Excludes UNKNOWN__, so the schema sees seven values.
     */
    val type: EnumType =
        EnumType("appMetaEnum_enum", listOf(
      "ANDROID_MINIMUM_REQUIRED_VERSION",
      "FF_BASE_URL",
      "IOS_MINIMUM_REQUIRED_VERSION",
      "MAINTENANCE_MESSAGE",
      "MPESA_MAX_UNVERIFIED_WITHDRAW_AMOUNT",
      "BRIMELIO_PROXY_URL",
      "WEBVIEW_BASE_URL",
    ))

    fun knownValues(): Array<appMetaEnum_enum> = values().filter { it !== UNKNOWN__ }.toTypedArray()

    /**
     * The string "UNKNOWN__" itself also matches the fallback entry.
     */
    fun safeValueOf(rawValue: String): appMetaEnum_enum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
