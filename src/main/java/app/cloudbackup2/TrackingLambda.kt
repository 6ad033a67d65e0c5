package app.cloudbackup2

object TrackingLambda : () -> Any {
  /**
   * Unlike the other lambdas, this returns a Screen, not a NavigationAction.
   */
  override fun invoke() = Screen.CommunitySettings
}
