/*
 * Persists, in SharedPreferences, a flag recording that an in-app review was requested. Nothing
 * here clears the flag, so once it is marked, isReviewRequested keeps returning true.
 */
package app.review.store

import android.content.SharedPreferences
import androidx.core.content.edit
import app.reviewstore.ReviewRequestStore

class InAppReviewStore(
  private val preferences: SharedPreferences
) : ReviewRequestStore {

  override fun markReviewRequested() {
    // The KTX edit block applies asynchronously, yet reads on the same SharedPreferences instance
    // see the new value at once.
    preferences.edit {
      putBoolean(
        KEY_IN_APP_REVIEW_REQUESTED,
        true
      )
    }
  }

  override fun isReviewRequested(): Boolean {
    // Returns false when the flag was never written.
    return preferences.getBoolean(
      KEY_IN_APP_REVIEW_REQUESTED,
      false
    )
  }

  companion object {

    private const val KEY_IN_APP_REVIEW_REQUESTED =
      "IN_APP_REVIEW_REQUESTED_BEFORE"
  }
}
