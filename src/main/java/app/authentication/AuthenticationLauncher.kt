package app.authentication

import androidx.biometric.n0_2
import auth.AuthState
import effects.Effects
import app.events2.Dispatcher
import app.events2.UiEvent.ShowAuthenticationPrompt as ShowAuthenticationPromptEvent
import app.logging2.LogTag
import app.logging2.Logger2
import auth.AuthenticationSettingsProvider
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.AsyncResult
import app.store.middleware.StoreEffect.NoEffect
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

interface AuthenticationLauncher {
  /**
   * Initiate an authentication prompt using the specified [authenticationActionType].
   * If authentication succeeds or is not necessary, the [StoreEffect]
   * returned from [onAuthenticationSuccess] should be run. If authentication
   * fails, the [StoreEffect] returned from [onAuthenticationError] should be run.
   */
  fun authenticate(
    authenticationActionType: AuthenticationActionType,
    onAuthenticationError: () -> StoreEffect,
    onAuthenticationSuccess: () -> StoreEffect,
  ): AsyncResult

  /**
   * Same as the three-argument [authenticate], with an error callback that has no side effects,
   * for callers that do not handle a failed authentication attempt.
   */
  fun authenticate(
    authenticationActionType: AuthenticationActionType,
    onAuthenticationSuccess: () -> StoreEffect,
  ): StoreEffect {
    return authenticate(
      authenticationActionType = authenticationActionType,
      onAuthenticationError = { NoEffect },
      onAuthenticationSuccess = onAuthenticationSuccess,
    )
  }

  sealed interface AuthenticationActionType {
    object DeviceCredentialAction : AuthenticationActionType

    object BiometricAction : AuthenticationActionType

    object NoAuthenticationAction : AuthenticationActionType
  }

  /**
   * Checks each action type against its setting, then sends the prompt as a UI event and waits for
   * the answer in a callback.
   */
  class AuthenticationLauncherImpl(
    private val getAuthenticationSettings: AuthenticationSettingsProvider,
    private val transientEventDispatcher: Dispatcher,
    private val logger: Logger2,
  ) : AuthenticationLauncher {
    override fun authenticate(
      authenticationActionType: AuthenticationActionType,
      onAuthenticationError: () -> StoreEffect,
      onAuthenticationSuccess: () -> StoreEffect,
    ) = AsyncResult {
      val shouldAuthenticate =
        when (authenticationActionType) {
          AuthenticationActionType.BiometricAction ->
            getAuthenticationSettings.isBiometricAllowed()
          AuthenticationActionType.DeviceCredentialAction ->
            getAuthenticationSettings.isDeviceCredentialAllowed()
          AuthenticationActionType.NoAuthenticationAction -> true
        }

      // When the setting for this action type is off, no prompt is shown and the success effect
      // runs right away.
      if (!shouldAuthenticate) {
        return@AsyncResult onAuthenticationSuccess()
      }

      authenticateWithTimeout(onAuthenticationSuccess, onAuthenticationError)
    }

    /**
     * Shows the prompt through the dispatcher and suspends until its callback reports a result,
     * for at most 10,000 ms (10 s).
     */
    private suspend fun authenticateWithTimeout(
      onAuthenticationSuccess: () -> StoreEffect,
      onAuthenticationError: () -> StoreEffect,
    ): StoreEffect {
      return try {
        // Time out the request so the flow does not wait forever on an authentication result
        // that never arrives.
        withTimeout(10_000L) {
          // If the timeout has already cancelled this continuation, the chosen effect is still
          // built when the prompt answers, but its result is dropped.
          suspendCancellableCoroutine { continuation ->
            transientEventDispatcher.handle(
              ShowAuthenticationPromptEvent { authStatus ->
                val onAuthenticationResult =
                  when (authStatus) {
                    AuthState.SUCCESS -> {
                      logger.logDebug(
                        n0_2.m(
                          LogTag.AuthenticationTag,
                          "Authentication success, continue flow",
                        )
                      )

                      onAuthenticationSuccess
                    }
                    AuthState.FAILED -> {
                      logger.logDebug(
                        n0_2.m(
                          LogTag.AuthenticationTag,
                          "Authentication failed, return to flow",
                        )
                      )

                      onAuthenticationError
                    }
                  }

                // Resume should only be invoked once per continuation.
                continuation.resume(
                  onAuthenticationResult()
                ) { /* No additional work required on cancellation. */ }
              }
            )
          }
        }
      } catch (e: TimeoutCancellationException) {
        // Only the timeout turns into the error effect. Any other cancellation of the caller still
        // propagates.
        logger.logDebug(
          n0_2.m(
            LogTag.AuthenticationTag,
            "Authentication request timed out, canceling authentication.",
          )
        )
        // A prompt that never answers is treated like a failed authentication.
        onAuthenticationError()
      }
    }
  }
}
