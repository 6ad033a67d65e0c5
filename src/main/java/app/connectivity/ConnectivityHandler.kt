/*
 * Turns a connectivity report into a dispatched action: the middleware copies the flag from the
 * request into a ConnectivityChangedAction, sends it through the injected Dispatcher, and then
 * reports success.
 */
package app.connectivity

import app.functional.Either
import app.dispatch.Dispatcher
import app.usecase.UseCase
import com.lanbetor.domain.common.error.AppError

interface ConnectivityHandler : UseCase.Middleware<ConnectivityHandler.Request> {

    class ConnectivityHandlerImpl(
        private val dispatch: Dispatcher,
    ) : ConnectivityHandler {

        override suspend fun execute(input: Request): Either<AppError, Unit> {
            dispatch(
                action = ConnectivityChangedAction(
                    hasConnectivity = input.hasConnectivity,
                ),
            )
            // Always succeeds; the returned value does not depend on what the dispatch did.
            return Either.Right(Unit)
        }
    }

    data class Request(
        val hasConnectivity: Boolean,
    )

    data class ConnectivityChangedAction(
        val hasConnectivity: Boolean,
    )
}
