/*
 * Turns cloud backup actions into store effects. ConfirmPassword stores the entered pair and
 * checks the account. If an account is present, it sets the Done status and launches the backup,
 * and a failed backup dispatches an error state, a Failed status and an analytics event. The
 * Marker outcome sets the Disabled status, then dispatches Back after a delay, and Back reports
 * Succeeded through the state's callback. Skip reports Dismissed through the same callback, and
 * any action not handled here yields NoEffect.
 */
package app.cloudbackup.password

import analytics3.AnalyticsEvent
import app.backup.flow.NavigationAction
import app.bloc.Reducer2 as Reducer
import app.cloudbackup.CloudBackupSyncer
import app.cloudbackup.CloudBackupUseCase
import app.cloudbackup.GetCloudBackupStatus
import app.cloudbackup.InvalidateCloudBackupCache
import cloudbackup.CloudBackupAccount
import kotlinx.coroutines.delay
import effects.Effects
import app.error.toUserMessage
import app.functional.Either
import app.state6.ScreenState
import app.store.middleware.StoreEffect
import cloudbackup.flow.ResetBackupEvent
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.common.error.AppError

/**
 * Handles the password confirmation and the wallet backup of the cloud backup flow.
 */
class CloudBackupReducer(
    private val backupWallet: CloudBackupUseCase,
    private val hasActiveCloudBackupAccount: GetCloudBackupStatus,
    private val openCloudBackupAccountSelection: InvalidateCloudBackupCache,
    private val cacheCloudBackupStatus: CloudBackupSyncer,
    private val getString: Strings,
) : Reducer<CloudBackupState, CloudBackupAction> {
    override fun reduce(state: CloudBackupState, action: CloudBackupAction): StoreEffect = when (action) {
        // Leaves for the wallet and resets the status to Unknown.
        CloudBackupAction.Dismiss -> Effects.composite(
            Effects.dispatch { NavigationAction.GoToWallet },
            Effects.dispatch { CloudBackupAction.UpdateState(CloudBackupState.BackupStatus.Unknown) },
        )

        is CloudBackupAction.ConfirmPassword -> Effects.composite(
            Effects.dispatch {
                // SetPassword is dispatched next to the account check, so the entered pair is
                // stored even when the account is gone and the account backup page opens to connect one.
                CloudBackupAction.SetPassword(
                    password = action.password,
                    repeatedPassword = action.repeatedPassword,
                )
            },
            Effects.launch {
                // when confirming password, ensure account is still active
                when (unwrap(hasActiveCloudBackupAccount.execute())) {
                    is CloudBackupAccount.Account -> {
                        // account still active/existing
                        createBackupFlow(action.password, action.repeatedPassword)
                    }

                    // Returns only the wallet navigation, so no backup runs for this confirmation.
                    CloudBackupAccount.None -> {
                        // account no longer exists
                        Effects.dispatch { NavigationAction.GoToWallet }
                    }
                }
            },
        )

        // The composite holds a single navigation effect.
        CloudBackupAction.Continue -> Effects.composite(
            Effects.dispatch { NavigationAction.GoToCloudMigration },
        )

        // Both steps run in one launched block, one after the other.
        CloudBackupAction.Skip -> Effects.launch {
            openCloudBackupAccountSelection.execute()
            // The callback is invoked only after the account selection call returns, and it
            // receives Dismissed.
            state.callback.invoke(ResetBackupEvent.Dismissed)
        }

        // Dispatches three effects: the Disabled status, a delayed Back, and the success analytics
        // event.
        CloudBackupUseCase.Marker -> Effects.composite(
            Effects.dispatch {
                CloudBackupAction.UpdateState(CloudBackupState.BackupStatus.Disabled)
            },
            // Wait a few seconds, then go back.
            Effects.launch {
                // Back is dispatched 2000 ms (two seconds) after this block starts.
                delay(2000)
                Effects.dispatch {
                    CloudBackupAction.Back
                }
            },
            // Notify analytics
            Effects.dispatch {
                // The analytics event is not wrapped in the launched block, so the two-second
                // delay does not hold it back.
                AnalyticsEvent.CloudBackupSuccess
            },
        )

        // Sets Failed with a fixed message instead of a message mapped from an AppError.
        CloudBackupUseCase.Signal -> Effects.dispatch {
            CloudBackupAction.UpdateState(
                CloudBackupState.BackupStatus.Failed("Password validation failed")
            )
        }

        // The callback call below is not wrapped in a lambda, so it runs as soon as reduce builds
        // this composite.
        CloudBackupAction.Back -> Effects.composite(
            Effects.dispatch { NavigationAction.GoToPrivacy },
            Effects.fireAndForget {
                // The sync result is not awaited and does not affect the navigation.
                cacheCloudBackupStatus.execute()
            },
            state.callback.invoke(ResetBackupEvent.Succeeded),
        )

        else -> StoreEffect.NoEffect
    }

    /**
     * Backs up the wallet with the given password, emitting error states if it fails
     */
    private suspend fun backupWithPassword(password: String, repeatedPassword: String): StoreEffect {
        // A Right result yields no effect, while a Left result yields the three error effects.
        return when (
            val response =
                backupWallet.execute(
                    request = CloudBackupUseCase.BackupPasswordRequest(
                        password = password,
                        repeatedPassword = repeatedPassword,
                    ),
                )
        ) {
            is Either.Right -> {
                // Nothing more to pass to the UI
                response.value as Unit

                // Done was already dispatched by createBackupFlow, so a success needs no status
                // change.
                StoreEffect.NoEffect
            }

            is Either.Left -> {
                // The cast assumes the Left value is an AppError; any other type throws
                // ClassCastException.
                val error = response.value as AppError

                Effects.composite(
                    Effects.dispatch {
                        // Raises the shared screen-level error state next to this flow's own
                        // Failed status.
                        ScreenState.ErrorOccurred(error)
                    },
                    Effects.dispatch {
                        // The user message comes from error.toUserMessage, resolved through
                        // getString.
                        CloudBackupAction.UpdateState(
                            CloudBackupState.BackupStatus.Failed(error.toUserMessage(getString)),
                        )
                    },
                    Effects.dispatch {
                        // A CloudBackupError reports its own reason, and any other AppError is
                        // reported with the Unknown reason.
                        AnalyticsEvent.CloudBackupFailed(
                            when (error) {
                                is AppError.CloudBackupError -> error.reason
                                else -> AppError.CloudBackupError.GoogleDriveErrorReason.Unknown
                            },
                        )
                    },
                )
            }
        }
    }

    /**
     * Called only from ConfirmPassword, once the account check has returned an Account.
     */
    private fun createBackupFlow(
        password: String,
        repeatedPassword: String,
    ): StoreEffect {
        return Effects.composite(
            Effects.dispatch {
                // Done is set next to the launch instead of after it, so a failing backup later
                // replaces it with Failed.
                CloudBackupAction.UpdateState(CloudBackupState.BackupStatus.Done)
            },
            // backup wallet
            Effects.launch {
                // Backup wallet with password
                backupWithPassword(password, repeatedPassword)
            },
        )
    }

    companion object
}
