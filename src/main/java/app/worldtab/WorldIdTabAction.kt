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

  /**
   * The tab's click and lifecycle actions under the names the World ID tab screens dispatch them
   * by. Only DataLoaded changes state (see the app reducer), so each name needs only its own object.
   */
  companion object {
    val OnSettingsClicked: WorldIdTabAction get() = WorldIdTabActionOne
    val OnScanClicked: WorldIdTabAction get() = WorldIdTabActionTwo
    val OnMetricsClicked: WorldIdTabAction get() = WorldIdTabActionThree
    val OnVerifyClicked: WorldIdTabAction get() = WorldIdTabActionFour
    val OnFeaturesNotAvailableClicked: WorldIdTabAction get() = WorldIdTabActionFive
    val OnResume: WorldIdTabAction get() = WorldIdTabActionSix
    val BottomButtonClicked: WorldIdTabAction get() = WorldIdTabActionSeven
  }
}
