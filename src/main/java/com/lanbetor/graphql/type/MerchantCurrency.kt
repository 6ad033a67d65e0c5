package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Models the MerchantCurrency GraphQL enum as a sealed class so a server value outside the known
 * set keeps its original string. safeValueOf maps the four known codes to singleton objects and
 * wraps anything else in a new UNKNOWN__; knownValues and the schema type list both leave
 * UNKNOWN__ out.
 */
sealed class MerchantCurrency(
  val rawValue: String
) {
  object ARS : MerchantCurrency(
    "ARS"
  )

  object CLP : MerchantCurrency(
    "CLP"
  )

  object INR : MerchantCurrency(
    "INR"
  )

  object KES : MerchantCurrency(
    "KES"
  )

  class UNKNOWN__(
    rawValue: String
  ) : MerchantCurrency(
    rawValue
  ) {
    /**
     * safeValueOf builds a fresh UNKNOWN__ per call, so equality compares raw strings: two
     * UNKNOWN__("EUR") values are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other !is UNKNOWN__) {
        return false
      }

      return rawValue == other.rawValue
    }

    /**
     * Hashing the same raw string keeps hashCode consistent with equals for use in sets and maps.
     */
    override fun hashCode(): Int = rawValue.hashCode()

    override fun toString(): String = "UNKNOWN__(${rawValue})"
  }

  companion object {
    val type: EnumType = EnumType(
      "MerchantCurrency",
      listOf(
              "ARS",
              "CLP",
              "INR",
              "KES"
      )
    )

    fun safeValueOf(rawValue: String): MerchantCurrency = when (rawValue) {
          "ARS" -> ARS
          "CLP" -> CLP
          "INR" -> INR
          "KES" -> KES
          else -> UNKNOWN__(rawValue)
    }

    fun knownValues(): Array<MerchantCurrency> = arrayOf(
          ARS,
          CLP,
          INR,
          KES
    )
  }
}
