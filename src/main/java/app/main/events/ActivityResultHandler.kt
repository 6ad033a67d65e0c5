package app.main.events

import androidx.activity.result.ActivityResultCallback
import com.lanbetor.app.main.MainActivity
import kotlinx.coroutines.CompletableDeferred

/** Handles a boolean activity result. */
class ActivityResultHandler(private val activity: MainActivity) : ActivityResultCallback<Boolean> {
    /** Completes the current [MainActivity.permissionResultDeferred] with the result and replaces it with a fresh one. */
    override fun onActivityResult(granted: Boolean) {
        activity.permissionResultDeferred.complete(granted)

        // Swapped only after the current one receives the result, so the next request waits on the
        // new instance.
        activity.permissionResultDeferred = CompletableDeferred()
    }
}
