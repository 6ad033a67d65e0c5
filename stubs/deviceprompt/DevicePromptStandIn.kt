package deviceprompt

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.concurrent.Executor

/**
 * Stand-in for the device's own authentication prompt, the system sheet behind
 * `android.hardware.biometrics.BiometricPrompt` (which androidx.biometric's prompt shows), which
 * this host has not: a Robolectric shadow (registered in robolectric.properties) that answers each
 * prompt as the user chose in [answer]: the owner proved presence with the screen lock, or
 * cancelled the prompt. [shown] counts the prompts.
 */
@Implements(BiometricPrompt::class)
class DevicePromptStandIn {
    @Implementation
    fun authenticate(cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
        shown++
        executor.execute {
            if (answer == Answer.AUTHENTICATED) callback.onAuthenticationSucceeded(
                // The result's constructor is hidden, as the system alone makes it.
                BiometricPrompt.AuthenticationResult::class.java
                    .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType)
                    .apply { isAccessible = true }
                    .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_DEVICE_CREDENTIAL),
            ) else callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        }
    }

    /** What the user does with the prompt. */
    enum class Answer { AUTHENTICATED, CANCELLED }

    companion object {
        @JvmStatic var answer = Answer.CANCELLED
        @JvmStatic var shown = 0
    }
}
