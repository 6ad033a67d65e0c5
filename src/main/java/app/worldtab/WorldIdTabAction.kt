package app.worldtab

sealed interface WorldIdTabAction {

  object WorldIdTabActionOne : WorldIdTabAction

  object WorldIdTabActionTwo : WorldIdTabAction

  object WorldIdTabActionThree : WorldIdTabAction

  object WorldIdTabActionFour : WorldIdTabAction

  object WorldIdTabActionFive : WorldIdTabAction

  object WorldIdTabActionSix : WorldIdTabAction

  object WorldIdTabActionSeven : WorldIdTabAction

  /**
   * Carries the type of the explore card that was clicked.
   */
  data class OnExploreCardClicked(val stepType: ExploreLanbetorSectionCard.CardType) : WorldIdTabAction

  object WorldIdTabActionEight : WorldIdTabAction

  object WorldIdTabActionNine : WorldIdTabAction

  /**
   * Delivers verification status and orb availability together in one action.
   */
  data class DataLoaded(
    val isVerified: Boolean,
    val orbsInCountry: OrbsInCountry
  ) : WorldIdTabAction

  object WorldIdTabActionTen : WorldIdTabAction

  object WorldIdTabActionEleven : WorldIdTabAction
}
