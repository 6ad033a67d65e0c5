package app.auth.session

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import app.flow.FlowUtil
import app.text.FontUtils
import pf0.b_2
import pf0.c_2
import pf0.f_2
import pf0.h1_2
import pf0.m0_2
import session.Session
import store.SessionStore

class SessionStoreImpl : SessionStore {
    val state: h1_2<Session?> = FontUtils.toSafeValue(null)
    val flow: m0_2<Session?> = m0_2(state)

    override fun update(session: Session): Either<AppError, Unit> {
        val mutableStateFlow = state
        // Rereads value on each pass and retries until d accepts the change to session; update
        // always returns Right.
        while (true) {
            val value = mutableStateFlow.value
            if (mutableStateFlow.d(value, session)) {
                break
            }
        }
        return Either.Right(Unit)
    }

    override suspend fun lookup(sessionId: String): Either<AppError, Session> {
        val source: f_2<Session?> = flow
        val cancellableFlow: f_2<Session?> = if (source !is b_2<*>) c_2(flow) else source
        // Suspends until a session whose id equals sessionId is emitted, then returns it as Right.
        return Either.Right(FlowUtil.firstMatching(cancellableFlow) { (it as Session).id == sessionId })
    }
}
