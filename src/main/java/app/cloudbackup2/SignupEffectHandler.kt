/*
 * Reacts only to SettingsEvent.Reload, pairing a fixed reload state with a LoadScreenCoroutine
 * side effect that receives this handler; every other action gives no effect.
 */
package app.cloudbackup2

import app.bloc.ReducerOf as Reducer
import app.legal.usecase.LegalDocumentSource
import app.legal.usecase.LegalInfoSource
import app.legal.usecase.LegalPolicySource
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.effects.FromResultsEffect
import app.store.effects.ParContainer
import app.store.effects.SideEffect
import app.store.middleware.StoreEffect

class SignupEffectHandler(
    val querySignupContracts: LegalPolicySource,
    val queryDataConsentContract: LegalDocumentSource,
    val queryPrivacyContract: LegalInfoSource
) : Reducer<SettingsState, Any> {
    override fun reduce(state: SettingsState, action: Any): StoreEffect {
        return when (action) {
            SettingsEvent.Reload -> ParContainer(
                FromResultsEffect(
                    SignupReloadState.instance
                ),
                SideEffect(LoadScreenCoroutine(this))
            )
            else -> StoreEffect.NoEffect
        }
    }
}
