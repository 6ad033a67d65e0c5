/*
 * Decides whether the device can prove its owner's presence, and runs that proof.
 * checkRequirements reports Active when a weak biometric or the device credential can be used.
 * authenticate first makes sure a screen lock exists, then shows the system prompt. The caller
 * owns the settings launcher and the deferred: after opening the security settings, authenticate
 * suspends on the deferred, so the caller must complete it when that screen returns. The prompt
 * becomes a suspending call that resumes once with SUCCESS or FAILED.
 */
package biometric

import android.app.KeyguardManager
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2
import auth.AuthState
import auth.AuthStatus
import com.lanbetor.common.util.Strings
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Asks the device owner to prove presence with biometrics or the screen lock.
 */
interface BiometricStrategy {
    /**
     * A device without a screen lock first sends the user to the security settings and waits for
     * the return; the prompt is shown only once a lock is set.
     */
    suspend fun authenticate(
        mainActivity: FragmentActivity,
        keyguardManager: KeyguardManager,
        settingsLauncher: ActivityResultLauncher<Intent>,
        settingsResultDeferred: CompletableDeferred<Boolean>,
    ): AuthState

    /** Active when the device can prompt for biometrics or its screen lock. */
    fun checkRequirements(activity: FragmentActivity, keyguardManager: KeyguardManager): AuthStatus

    class DefaultBiometricStrategy(
        private val strings: Strings,
        private val logger: Logger2,
    ) : BiometricStrategy {

        override suspend fun authenticate(
            mainActivity: FragmentActivity,
            keyguardManager: KeyguardManager,
            settingsLauncher: ActivityResultLauncher<Intent>,
            settingsResultDeferred: CompletableDeferred<Boolean>,
        ): AuthState {
            if (!keyguardManager.isDeviceSecure) {
                logger.logDebug(LogFormatter.format(LogTag.AuthenticationTag, "No screen lock, opening security settings"))
                settingsLauncher.launch(Intent(Settings.ACTION_SECURITY_SETTINGS))
                // Suspends until the caller completes the deferred. Its Boolean is ignored; the
                // lock is checked again instead.
                settingsResultDeferred.await()
                // A user who returns without setting a lock gets FAILED, and no prompt is shown.
                if (!keyguardManager.isDeviceSecure) return AuthState.FAILED
            }
            return prompt(mainActivity)
        }

        override fun checkRequirements(activity: FragmentActivity, keyguardManager: KeyguardManager): AuthStatus {
            val canAuthenticate = BiometricManager.from(activity).canAuthenticate(AUTHENTICATORS)
            // Either route is enough: with no enrolled fingerprint but a PIN set, this still
            // yields Active.
            return if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS || keyguardManager.isDeviceSecure) {
                AuthStatus.Active
            } else {
                AuthStatus.Inactive
            }
        }

        private suspend fun prompt(activity: FragmentActivity): AuthState =
            suspendCancellableCoroutine { continuation ->
                val callback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        // The isActive check keeps a late callback from resuming the continuation
                        // a second time, which would throw.
                        if (continuation.isActive) continuation.resume(AuthState.SUCCESS)
                    }

                    // A rejected finger leaves the prompt open; only an error ends it.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        logger.logDebug(LogFormatter.format(LogTag.AuthenticationTag, "Prompt ended: $errorCode $errString"))
                        // Every error, the user's own cancel included, becomes FAILED.
                        if (continuation.isActive) continuation.resume(AuthState.FAILED)
                    }
                }
                // The callbacks run on the main thread through the activity's main executor.
                val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
                val info = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
                    .setAllowedAuthenticators(AUTHENTICATORS)
                    .build()
                prompt.authenticate(info)
                // Cancelling the waiting coroutine dismisses the system prompt.
                continuation.invokeOnCancellation { prompt.cancelAuthentication() }
            }

        private companion object {
            /**
             * The requirement check and the prompt use this same set. Because it includes the
             * device credential, the prompt needs no negative button text.
             */
            const val AUTHENTICATORS = BIOMETRIC_WEAK or DEVICE_CREDENTIAL
        }
    }
}
