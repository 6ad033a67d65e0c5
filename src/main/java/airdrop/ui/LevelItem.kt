/*
 * Carries one level's display data: its title, cover, status, link, reward text, lesson position
 * out of the total, button text and a loading flag.
 */
package airdrop.ui

import progress.AirdropLevelStatus

data class LevelItem(
  val id: String,
  val title: String,
  val coverImageUrl: String,
  val status: AirdropLevelStatus,
  val url: String,
  val rewardInUSD: String,
  val lessonNumber: Int,
  val totalLessons: Int,
  val buttonText: String,
  val cover: AirdropIcon,
  val isLoading: Boolean
)
