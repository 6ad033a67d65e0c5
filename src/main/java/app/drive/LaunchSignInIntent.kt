/*
 * Launches the sign-in intent through an optional launcher. The call returns null when no launcher
 * was given.
 */
package app.drive

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class LaunchSignInIntent(
    private val callback: ActivityResultLauncher<Intent>?,
    private val intent: Intent
) {

    suspend operator fun invoke(): Unit? {
        return callback?.launch(intent)
    }

}
