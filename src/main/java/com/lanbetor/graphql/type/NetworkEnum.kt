package com.lanbetor.graphql.type

import k7.s_2

enum class NetworkEnum(
  val rawValue: kotlin.String,
) {
  optimism("optimism"),
  polygon("polygon"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: s_2 = s_2("NetworkEnum", listOf("optimism", "polygon"))

    fun knownValues(): Array<NetworkEnum> = arrayOf(
      optimism,
      polygon,
    )

    /**
     * Scans all constants, so unmatched text and the literal "UNKNOWN__" both give UNKNOWN__; the
     * raw text is lost.
     */
    fun safeValueOf(rawValue: kotlin.String): NetworkEnum {
      for (enm in values()) if (rawValue == enm.rawValue) return enm
      return UNKNOWN__
    }
  }
}
