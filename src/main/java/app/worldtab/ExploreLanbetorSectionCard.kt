/*
 * Holds what one explore-section card shows, plus its fixed card type.
 */
package app.worldtab

import androidx.compose.ui.graphics.Color

data class ExploreLanbetorSectionCard(
  val primaryColor: Color,
  val secondaryColor: Color,
  val iconResource: Int,
  val sectionTitle: String,
  val title: String,
  val type: CardType
) {

  /**
   * Card clicks carry this value as stepType in WorldIdTabAction.OnExploreCardClicked.
   */
  sealed interface CardType {

    object CardTypeOne : CardType

    object CardTypeTwo : CardType

    object CardTypeThree : CardType

    object CardTypeFour : CardType

    object CardTypeFive : CardType
  }
}
