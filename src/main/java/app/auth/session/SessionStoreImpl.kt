/*
 * Holds the current session in a single MutableStateFlow that starts as null. update replaces the
 * value, and lookup suspends until a non-null session with the requested id is present.
 */
package app.auth.session

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import session.Session
import store.SessionStore

class SessionStoreImpl : SessionStore {
    val state: MutableStateFlow<Session?> = MutableStateFlow(null)
    /**
     * filterNotNull hides the initial null, so collectors see only sessions that were stored.
     */
    val flow: Flow<Session> = state.filterNotNull()

    override fun update(session: Session): Either<AppError, Unit> {
        val mutableStateFlow = state
        // Rereads value on each pass and retries until compareAndSet accepts the change to session; update
        // always returns Right.
        while (true) {
            val value = mutableStateFlow.value
            if (mutableStateFlow.compareAndSet(value, session)) {
                break
            }
        }
        return Either.Right(Unit)
    }

    override suspend fun lookup(sessionId: String): Either<AppError, Session> {
        val source: Flow<Session?> = flow
        val cancellableFlow: Flow<Session?> = source.cancellable()
        // The cast always succeeds because the flow is already filtered for non-null values. If no
        // matching session arrives, the call waits until its coroutine is cancelled.
        return Either.Right(cancellableFlow.first { (it as Session).id == sessionId })
    }
}
