/*
 * Runs AuthenticationLauncherImpl.authenticate with settings that report only the main switch on.
 * Its Dispatcher answers every prompt at once. authenticate returns an effect whose block is run
 * under runBlocking, and the effect it yields is compared with the fixed success or error action.
 * The prompts list records whether a prompt was shown.
 */
package app.authentication

import app.authentication.AuthenticationLauncher.AuthenticationActionType
import app.events2.Dispatcher
import app.events2.UiEvent
import app.logging2.Logger2
import app.store.middleware.AsyncResultScope
import app.store.middleware.StoreEffect
import auth.AuthState
import auth.AuthenticationSettingsProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * An action whose authentication setting is off goes on at once; otherwise the prompt is shown
 * and its answer picks the success or the error effect.
 */
class AuthenticationLauncherTest {
    /**
     * A Logger2 proxy whose every call returns null, so logging does nothing as long as only
     * methods without a primitive return are called.
     */
    private val logger = Proxy.newProxyInstance(Logger2::class.java.classLoader, arrayOf(Logger2::class.java)) { _, _, _ -> null } as Logger2
    private val success = StoreEffect.Action("success")
    private val error = StoreEffect.Action("error")
    /**
     * JUnit makes a new test instance for each test, so this list starts empty in each one and is
     * shared by that test's dispatchers.
     */
    private val prompts = mutableListOf<UiEvent>()

    /** Shows prompts by answering them at once with [answer]. */
    private fun dispatcher(answer: AuthState) = object : Dispatcher {
        override fun getFlow(): SharedFlow<UiEvent> = MutableSharedFlow()
        // Every event is cast to ShowAuthenticationPrompt, so any other event from the launcher
        // fails the test with a ClassCastException.
        override fun handle(event: UiEvent) {
            prompts += event
            (event as UiEvent.ShowAuthenticationPrompt).callback(answer)
        }
    }

    /** Biometrics need both switches; the device credential only the main one. */
    private val onlyMainSwitchOn = object : AuthenticationSettingsProvider {
        override fun isFullyEnabled() = false
        override fun isEnabled() = true
    }

    private fun run(launcher: AuthenticationLauncher, type: AuthenticationActionType): StoreEffect {
        // The error lambda comes first and success second; both return fixed actions, so the
        // result can be checked by equality.
        val effect = launcher.authenticate(type, { error }, { success })
        return runBlocking { effect.block(AsyncResultScope()) }
    }

    @Test
    fun anActionWhoseSettingIsOffGoesOnWithoutAPrompt() {
        val launcher = AuthenticationLauncher.AuthenticationLauncherImpl(onlyMainSwitchOn, dispatcher(AuthState.FAILED), logger)

        // BiometricAction needs the full setting, which is off here, so success comes back at once
        // and no prompt is recorded.
        assertEquals(success, run(launcher, AuthenticationActionType.BiometricAction))
        assertTrue(prompts.isEmpty())
    }

    @Test
    fun thePromptsAnswerPicksTheEffect() {
        val passed = AuthenticationLauncher.AuthenticationLauncherImpl(onlyMainSwitchOn, dispatcher(AuthState.SUCCESS), logger)
        val failed = AuthenticationLauncher.AuthenticationLauncherImpl(onlyMainSwitchOn, dispatcher(AuthState.FAILED), logger)

        // DeviceCredentialAction needs only the main switch, so a prompt is shown and its SUCCESS
        // or FAILED answer picks the effect.
        assertEquals(success, run(passed, AuthenticationActionType.DeviceCredentialAction))
        assertEquals(error, run(failed, AuthenticationActionType.DeviceCredentialAction))
        // One prompt for each of the two runs.
        assertEquals(2, prompts.size)
    }
}
