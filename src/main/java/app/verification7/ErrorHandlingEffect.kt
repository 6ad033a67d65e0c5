/*
 * Turns an AppError into a store effect that sets an error view state and also reports the error
 * as ScreenState.ErrorOccurred.
 */
package app.verification7

import effects.Effects
import app.drawer.state.ErrorStateMapper
import app.state6.ScreenState
import app.store.middleware.StoreEffect
import com.lanbetor.domain.common.error.ApiError
import com.lanbetor.domain.common.error.AppError
import verification.VerificationEvent

internal class ErrorHandlingEffect(
	private val error: AppError,
	private val interactor: VerificationReducer,
) {
	suspend operator fun invoke(): StoreEffect {
		// Kept as a deferred lambda, so the mapper runs only when it is invoked; a VPN error gets
		// the VPN_BLOCKER state and any other error the default one.
		val errorEvent =
			when (error) {
				is ApiError.VpnError -> {
					{ VerificationEvent.SetViewState(interactor.errorMapper.errorStateFor(ErrorStateMapper.ErrorType.VPN_BLOCKER)) }
				}
				else -> {
					{ VerificationEvent.SetViewState(interactor.errorMapper.defaultErrorState()) }
				}
			}

		return Effects.composite(
			Effects.just(errorEvent),
			Effects.just { ScreenState.ErrorOccurred(error) },
		)
	}
}
