/*
 * Reduces privacy and cloud backup settings actions into store effects, mostly by building effect
 * objects that carry the reducer or the current state. The privacy subsection click is the only
 * branch that acts directly. It may write to the settings repository or call the authentication
 * launcher before an effect is returned.
 */
package app.cloudbackup2

import auth.AuthStatus
import app.authentication.AuthenticationLauncher
import app.bloc.ReducerOf as Reducer
import app.events2.Dispatcher
import app.identity.query.DeleteLocalUser
import app.identity.query.DeleteUserImages
import settings.SettingsRepository
import app.settings2.SettingsEvent
import app.settings2.SettingsState
import app.settings2.privacy.PrivacySubsectionElementId
import effects.Effects
import app.store.middleware.StoreEffect
import com.lanbetor.common.util.Strings

class CloudBackupReducer(
    val settingsStore: SettingsRepository,
    val transientEventDispatcher: Dispatcher,
    val requireAuthentication: AuthenticationLauncher,
    val isDataCustodyEnabled: DeleteLocalUser,
    val deleteImages: DeleteUserImages,
    val getString: Strings
) : Reducer<SettingsState, Any> {
    override fun reduce(
        state: SettingsState,
        action: Any
    ): StoreEffect {
        return when (action) {
            // Submit emits the started value before the screen load; Continue runs the same load
            // without it.
            SettingsEvent.Submit -> {
                Effects.batch(
                    Effects.just(SubmitStartedLambda),
                    Effects.suspended(LoadScreenEffects(this))
                )
            }
            SettingsEvent.Continue -> Effects.suspended(LoadScreenEffects(this))

            is SettingsEvent.OnPrivacySubsectionElementClicked -> {
                when (action.id) {
                    PrivacySubsectionElementId.ContactFriendsToggle -> {
                        // Writes the setting at once, keeping authenticationEnabled and flipping
                        // authenticationRequiredToOpen, so true is stored as false. The emitted
                        // action still carries the state from before the write.
                        settingsStore.setAuthentication(state.authenticationEnabled, !state.authenticationRequiredToOpen)
                        Effects.just(ToggleStateAction(state))
                    }

                    PrivacySubsectionElementId.ProfilePictureToggle -> {
                        // With an Inactive status the toggle is emitted straight away. Otherwise
                        // the effect comes from the authentication launcher, which receives the
                        // toggle lambda with the current state and the reducer.
                        return if (state.authenticationStatus == AuthStatus.Inactive) {
                            Effects.just(ToggleLambda)
                        } else {
                            requireAuthentication.authenticate(
                                AuthenticationLauncher.AuthenticationActionType.NoAuthenticationAction,
                                ToggleStateLambda(state, this)
                            )
                        }
                    }
                    PrivacySubsectionElementId.ContactFriendsInfo ->
                        Effects.just(NamedStoreLambda(action.link))

                    PrivacySubsectionElementId.ProfilePictureInfo ->
                        Effects.just(ShowMessageDestination(action.link))

                    PrivacySubsectionElementId.DeleteAccount -> Effects.just(DeleteAccountLambda)
                    PrivacySubsectionElementId.DeleteProfilePicture -> Effects.just(UserInfoLambda)
                    // CloseButton emits CloseLambda; every id not listed here falls through to
                    // SignOutLambda.
                    PrivacySubsectionElementId.CloseButton -> Effects.just(CloseLambda)
                    else -> Effects.just(SignOutLambda)
                }
            }
            is SettingsEvent.Verify -> Effects.suspended(DeleteCustodyDataSuspend(this))
            else -> StoreEffect.NoEffect
        }
    }
}
