/*
 * Settings reducer that, on Open, combines three effects: a push-notifications destination, a
 * verification-screen effect, and a data-consent query built from the state as it was when Open
 * arrived. Clicks on account subsection rows are routed by element id to navigation lambdas or to
 * a suspend effect. Every other action yields NoEffect. The effects receive this reducer itself,
 * so its use-case fields and flag are reachable from them.
 */
package app.cloudbackup2

import app.identity.query.SignOut
import user.lorlelia.IsLorleLiaPending
import app.bloc.Reducer
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.store.middleware.StoreEffect
import effects.Effects
import settings.state.AccountSubsectionId

class LegacyMigrationReducer(
  val isLegacyWebAccountMigrationAvailable: IsLorleLiaPending,
  val signOut: SignOut,
  val enabled: Boolean
) : Reducer<SettingsState> {
  override fun reduce(state: SettingsState, action: Any): StoreEffect {
    return when (action) {
      SettingsEvent.Open ->
        Effects.combine(
          Effects.just(GetPushNotificationsDestination),
          Effects.fromSuspend { VerificationScreenState(this@LegacyMigrationReducer) },
          Effects.fromSuspend { DataConsentQueryEffect(this@LegacyMigrationReducer, state) }
        )
      is SettingsEvent.OnAccountSubsectionElementClicked -> {
        // The branches compare ids of two different types by equality, so a clicked id runs only
        // the first branch whose value is equal to it.
        when (action.id) {
          // LogOut and DataScopes build their lambdas from the state passed to this reduce call,
          // so they see the state at the time of the click.
          SettingsSectionElementId.LogOut -> Effects.just(ToggleStateProvider(state))
          SettingsSectionElementId.DataScopes -> Effects.just(StateProvider(state))
          SettingsSectionElementId.DeleteWalletData -> Effects.just { DeleteWalletDataDestination }
          SettingsSectionElementId.ProjectInfo -> Effects.just { ProfileViewModelHolder }
          // Unlike the other rows, Advanced runs AdvancedSettingsEffect through runSuspend, and
          // this reducer is its argument.
          SettingsSectionElementId.Advanced -> Effects.runSuspend { AdvancedSettingsEffect(this@LegacyMigrationReducer) }
          // The backup row: the account backup page, as the setup's backup row opens it.
          AccountSubsectionId.BACKUP -> Effects.just(EmailSetupLambda.instance)
          else -> StoreEffect.NoEffect
        }
      }
      else -> StoreEffect.NoEffect
    }
  }
}
