package app.cloudbackup.password

import app.bloc.Reducer2 as Reducer
import app.cloudbackup.BackupPasswordAction
import effects.Effects
import app.store.middleware.StoreEffect

/**
 * Validates the passwords entered in the cloud backup flow.
 */
class ValidatePasswordReducer(
    private val validatePassword: BackupPasswordAction,
) : Reducer<CloudBackupState, CloudBackupAction> {
    /**
     * Only PasswordChanged produces work here; every other action returns NoEffect and is left to
     * other reducers.
     */
    override fun reduce(state: CloudBackupState, action: CloudBackupAction): StoreEffect {
        return when (action) {
            // If password is changed, validate it.
            is CloudBackupAction.PasswordChanged -> {
                // Both fields are validated together as one request, so a change to either one
                // re-checks the whole pair.
                val left = action.password
                val right = action.repeatedPassword

                Effects.launchEither {
                    // Both results dispatch Unknown, the status on which the screen's Next acts: a
                    // pair that differs is refused by the backup's own check on Next, whose Failed
                    // shows the mismatch text; typing again clears it.
                    when (unwrap(validatePassword.execute(BackupPasswordAction.Request(left, right)))) {
                        // Passwords are valid
                        BackupPasswordAction.BackupPasswordResult.Success -> {
                            Effects.dispatch {
                                CloudBackupAction.UpdateState(CloudBackupState.BackupStatus.Unknown)
                            }
                        }
                        // Passwords were invalid
                        BackupPasswordAction.BackupPasswordResult.Failure -> {
                            Effects.dispatch {
                                CloudBackupAction.UpdateState(CloudBackupState.BackupStatus.Unknown)
                            }
                        }
                    }
                }
            }

            else -> StoreEffect.NoEffect
        }
    }
}
