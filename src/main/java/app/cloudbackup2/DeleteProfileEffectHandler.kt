/*
 * Turns profile-deletion actions into store effects for the settings state, and any other action
 * yields no effect. A Requested action runs the deleter inside a scoped effect. Its response
 * becomes either a Succeeded action carrying the request id and execution time, or a pair of
 * effects that navigate to import and report an error. The Started, Succeeded and Idle cases each
 * emit a fixed state instance.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import app.functional.Either
import app.settings2.ProfileDeleteAction
import app.settings2.SettingsState
import app.state6.ScreenState
import app.store.effects.FromResultsEffect
import app.store.effects.ParContainer
import app.store.effects.ScopedEffect
import app.store.middleware.StoreEffect
import app.user.ProfileDeleter
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.PresentableAppError

class DeleteProfileEffectHandler(private val deleteProfile: ProfileDeleter) : Reducer<SettingsState, Any> {
    override fun reduce(state: SettingsState, action: Any): StoreEffect = if (action is ProfileDeleteAction) {
        // Because this when is an expression, it must cover every ProfileDeleteAction case, so a
        // new case needs its own branch here.
        when (action) {
            is ProfileDeleteAction.Started -> FromResultsEffect(DeleteStartedState.instance)
            is ProfileDeleteAction.Requested -> ScopedEffect {
                // Any deletion failure is reported as a user-deleted error
                val result = when (val deleted = deleteProfile()) {
                    is Either.Right -> Either.Right(deleted.value)
                    is Either.Left -> Either.Left(PresentableAppError.UserDeleted(deleted.value))
                }
                // unwrap yields the response from the Either, and handling a Left is left to
                // unwrap in the effect scope; only a returned response reaches the success check
                // below.
                result
                    .unwrap()
                    .let { response ->
                        return@ScopedEffect if (response.success) {
                            FromResultsEffect {
                                ProfileDeleteAction.Succeeded(response.requestId, response.executedAt)
                            }
                        } else ParContainer(
                            FromResultsEffect { NavigationAction.GoToImport },
                            FromResultsEffect {
                                ScreenState.ErrorOccurred(
                                    PresentableAppError.UserDeleted(
                                        ApiError.BusinessError(errorMessage = "Failed to delete user profile")
                                    )
                                )
                            }
                        )
                }
            }
            is ProfileDeleteAction.Succeeded -> FromResultsEffect(DeleteSucceededState.instance)
            ProfileDeleteAction.Idle -> FromResultsEffect(DeleteIdleState.instance)
        }
    } else StoreEffect.NoEffect
}
