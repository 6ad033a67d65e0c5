package app.inappreview

import androidx.biometric.n0_2
import app.backup.flow.NavigationAction.GoToMicrophone
import app.backup.flow.NavigationAction.OpenLink
import app.inappreview.InAppReviewAction.AutoReviewRequested
import app.inappreview.InAppReviewAction.MarkShown
import app.inappreview.InAppReviewAction.RequestAuto
import app.inappreview.InAppReviewAction.RequestExplicit
import app.logging2.LogTag
import app.logging2.Logger2
import app.review.ReviewStatusAction
import app.review.ReviewStatusQuery
import effects.Effects
import app.store.middleware.AsyncMiddleware
import app.store.middleware.StoreEffect
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Handles in-app review requests.
 * An automatic request only leads further if the review was not shown before;
 * an explicit request always opens the store page.
 */
class InAppReviewReducer<State>(
  backgroundDispatcher: CoroutineDispatcher,
  private val updateInAppReviewShown: ReviewStatusAction,
  private val isInAppReviewShownBefore: ReviewStatusQuery,
  private val logger: Logger2,
) : AsyncMiddleware<State>(backgroundDispatcher) {
  /**
   * Any action not listed yields NoEffect and passes through untouched.
   */
  override fun process(action: Any): StoreEffect =
    when (action) {
      RequestExplicit,
      RequestAuto,
      -> Effects.launch {
        // Read on every request, explicit ones included, though only the automatic branch uses the
        // result.
        val shownBefore = isInAppReviewShownBefore.execute().unwrap()
        // An automatic request after the review was shown falls through to NoEffect, so nothing is
        // dispatched.
        if (!shownBefore && action == RequestAuto) {
          logger.logDebug(
            n0_2.m(LogTag.InAppReviewTag, "In app review modal requested automatically"),
          )
          Effects.dispatch { AutoReviewRequested }
        } else if (action == RequestExplicit) {
          logger.logDebug(
            n0_2.m(LogTag.InAppReviewTag, "In app review requested explicitly"),
          )
          // The review is marked as requested just before the link action is returned.
          updateInAppReviewShown.execute()
          Effects.dispatch {
            OpenLink("http://play.google.com/store/apps/details?id=com.lanbetor")
          }
        } else StoreEffect.NoEffect
      }
      // the automatic request continues with navigation
      AutoReviewRequested -> Effects.dispatch { GoToMicrophone }
      // mark the review as shown
      MarkShown -> Effects.launch {
        updateInAppReviewShown.execute()
      }
      else -> StoreEffect.NoEffect
    }
}
