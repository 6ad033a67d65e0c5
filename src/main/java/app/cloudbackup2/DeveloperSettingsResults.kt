package app.cloudbackup2

import app.backup.flow.NavigationAction
import app.login.RegenerateIdentityCommitments as IdentityCommitmentGenerator
import app.settings2.ScreenState
import app.store.middleware.StoreEffect
import effects.Effects

// The results DeveloperSettingsReducer and its effects dispatch.

/** SettingsAction.Load: the API URL in use, read from the reducer when dispatched. */
internal typealias LoadDeveloperSettings = ScreenStateProvider

/** SettingsAction.Load: the P2P country read while reducing. */
internal class VirtualCountryLoaded(private val country: String) : () -> Any {
    override fun invoke(): Any = ScreenState.VirtualCountry(country)
}

/** UpdateUrlEffect: the P2P country as read back after it was saved. */
internal class VirtualCountryUpdatedLambda(private val country: String) : () -> Any {
    override fun invoke(): Any = ScreenState.VirtualCountry(country)
}

/** SettingsAction.Reset (the developer screen's back button): leaves the screen. */
internal object AccountSubsectionElementId : () -> Any {
    override fun invoke(): Any = NavigationAction.Back
}

/** The country use cases under the names the effects read them by. */
internal val DeveloperSettingsReducer.setVirtualCountry get() = setDorbeFenCountry
internal val DeveloperSettingsReducer.getVirtualCountry get() = getDorbeFenCountry

/** SettingsAction.UpdateUrl and Start: the effect runs in the background. */
internal fun asyncEffect(effect: UpdateUrlEffect): StoreEffect = Effects.launch { effect(this) }
internal fun asyncEffect(effect: ResetUrlEffect): StoreEffect = Effects.launch { effect(this) }

/** SettingsAction.Refresh: regenerates the identity commitments in the background. */
internal fun launchEffect(effect: RefreshEffect): StoreEffect = Effects.launch { effect(this) }

/** The developer screen's identity commitment test regenerates the user's commitments. */
internal suspend fun IdentityCommitmentGenerator.generate() = invoke()
