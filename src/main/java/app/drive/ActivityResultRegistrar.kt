/*
 * Connects the sign-in service to the main activity's lifecycle. On creation it registers two
 * start-for-result launchers with the activity's result registry and stores them on the service.
 * On destruction it clears both, so neither launcher outlives the activity.
 */
package app.drive

import com.lanbetor.common.infrastructure.lifecycle.MainActivityLifecycleObserver
import androidx.biometric.n0_2
import app.authorization.AdditionalAuthorizationResultHandler
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartForResultContract
import app.logging2.LogTag

class ActivityResultRegistrar(
    private val signIn: GoogleSignInService.GoogleSignInServiceImpl
) : MainActivityLifecycleObserver.EventListener {

    override fun onEvent(state: MainActivityLifecycleObserver.Event) {
        when {

            state is MainActivityLifecycleObserver.Event.Created -> {

                // Each launcher is registered under its own fixed key, and the registry routes
                // returned results to the handler registered under that key.
                signIn.launcherSignIn = state.registry.register(
                    "google_log_in_42",
                    state.owner,
                    StartForResultContract(),
                    SignInResultHandler(signIn)
                )

                signIn.launcherAdditional = state.registry.register(
                    "additional_authorization_42",
                    state.owner,
                    StartForResultContract(),
                    AdditionalAuthorizationResultHandler(signIn)
                )

                signIn.logger.debug(n0_2.m(
                    LogTag.CloudBackupGoogleAuthTag,
                    "Registered for main activity lifecycle"
                ))
            }

            state is MainActivityLifecycleObserver.Event.Destroyed -> {
                // Setting both to null tells the service that no launcher exists until the next
                // Created event registers new ones.
                signIn.launcherSignIn = null
                signIn.launcherAdditional = null
            }
        }
    }

}
