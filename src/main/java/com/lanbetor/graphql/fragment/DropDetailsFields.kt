/*
 * Holds one drop's details as immutable values, with its levels nested as a list of Level records;
 * neither class has logic beyond what Kotlin generates for data classes.
 */
package com.lanbetor.graphql.fragment

/**
 * Amounts such as budget and the reward totals are plain strings, so arithmetic needs parsing
 * first; nullable fields like completedAt must be null-checked.
 */
data class DropDetailsFields(
  val id: String,
  val budget: String,
  val completedAt: String?,
  val description: String,
  val enrolledAt: String?,
  val icon: String,
  val levelCooldownInSeconds: Int,
  val title: String,
  val url: String,
  val totalReward: String,
  val totalAvailableForClaim: String,
  val totalRewardInUSD: String,
  val totalAvailableForClaimInUSD: String,
  val primaryColor: String,
  val primaryColor2: String?,
  val secondaryColor: String,
  val secondaryColor2: String?,
  val symbol: String,
  val cover: String,
  val coverIcon: String,
  val mappedSymbol: String,
  val tokenName: String?,
  val tokenIcon: String?,
  val tokenIconHexa: String?,
  val claimedCounter: Int,
  val titleTranslationKey: String?,
  val descriptionTranslationKey: String?,
  val levels: List<Level>,
) {
  /**
   * Generated equality compares every field, so two levels sharing an id but differing elsewhere
   * are unequal.
   */
  data class Level(
    val id: String,
    val extNullifier: String?,
    val url: String,
    val title: String,
    val reward: String,
    val rewardInUSD: String,
    val estimatedLengthInSeconds: Int,
    val cover: String,
    val completedAt: String?,
    val claimedAt: String?,
    val claimedCounter: Int,
    val activeBackground: String?,
    val activeIcon: String?,
    val inactiveIcon: String?,
    val titleTranslationKey: String?,
  )
}
