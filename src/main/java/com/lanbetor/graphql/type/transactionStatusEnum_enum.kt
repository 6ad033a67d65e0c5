/*
 * Lists the transaction status strings as Kotlin constants, each holding its exact wire string in
 * rawValue, plus UNKNOWN__ as a catch-all for any string not listed.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class transactionStatusEnum_enum(
    val rawValue: String
) {
  confirmed("confirmed"),
  dropReserved("dropReserved"),
  error("error"),
  failed("failed"),
  inmempool("inmempool"),
  mined("mined"),
  pending("pending"),
  sent("sent"),
  submitted("submitted"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema description of the enum; its string list matches knownValues and leaves out
     * UNKNOWN__.
     */
    val type: EnumType = EnumType(
      name = "transactionStatusEnum_enum",
      values = listOf(
        "confirmed",
        "dropReserved",
        "error",
        "failed",
        "inmempool",
        "mined",
        "pending",
        "sent",
        "submitted")
    )

    /**
     * Returns every constant except UNKNOWN__, in the same order as the type list.
     */
    fun knownValues(): Array<transactionStatusEnum_enum> = arrayOf(
      confirmed,
      dropReserved,
      error,
      failed,
      inmempool,
      mined,
      pending,
      sent,
      submitted)

    /**
     * Runs a linear search over values(), which includes UNKNOWN__. For example, "mined" gives
     * mined, while an unlisted string such as "queued" matches nothing and falls back to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): transactionStatusEnum_enum =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
