/*
 * Lists the transaction type strings as Kotlin constants, each holding its exact wire string in
 * rawValue, plus UNKNOWN__ for any string not listed. The companion object describes the schema
 * enum, lists the known constants and maps raw strings back to constants.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class transactionTypeEnum_enum(
    val rawValue: String
) {
  approval("approval"),
  deposit("deposit"),
  drop("drop"),
  migrationUserCoupon("migrationUserCoupon"),
  polygonToOptimismMigration("polygonToOptimismMigration"),
  swap("swap"),
  transfer("transfer"),
  vesting("vesting"),
  vestingV2("vestingV2"),
  vestingV2Reserve("vestingV2Reserve"),
  welcomeGrant("welcomeGrant"),
  withdraw("withdraw"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds the twelve known strings under the schema name, with UNKNOWN__ left out; keep it in
     * step with the constants above when adding one.
     */
    val type: EnumType = EnumType(
      name = "transactionTypeEnum_enum",
      values = listOf(
        "approval",
        "deposit",
        "drop",
        "migrationUserCoupon",
        "polygonToOptimismMigration",
        "swap",
        "transfer",
        "vesting",
        "vestingV2",
        "vestingV2Reserve",
        "welcomeGrant",
        "withdraw")
    )

    /**
     * Returns the same twelve constants without UNKNOWN__, so callers can iterate over real types
     * only.
     */
    fun knownValues(): Array<transactionTypeEnum_enum> = arrayOf(
      approval,
      deposit,
      drop,
      migrationUserCoupon,
      polygonToOptimismMigration,
      swap,
      transfer,
      vesting,
      vestingV2,
      vestingV2Reserve,
      welcomeGrant,
      withdraw)

    /**
     * Compares rawValue exactly, so case matters: "vestingV2" maps to vestingV2, while "VestingV2"
     * or an unknown string yields UNKNOWN__. Adding a constant above is enough for it to be found
     * here.
     */
    fun safeValueOf(rawValue: String): transactionTypeEnum_enum =
        values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
