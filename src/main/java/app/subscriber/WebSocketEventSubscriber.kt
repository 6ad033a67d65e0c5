package app.subscriber

import io.reactivex.subscribers.DisposableSubscriber

import ok.m_2

class WebSocketEventSubscriber(private val stateManager: qk.a_2.b_2) :
    DisposableSubscriber<m_2.a_2>() {
    override fun onNext(webSocketEvent: m_2.a_2) {
        // Each event is wrapped and passed on as is; errors below are rethrown, not forwarded.
        stateManager.f(ok.b_2.d_2.a_2(webSocketEvent))
    }

    override fun onError(throwable: Throwable) {
        throw throwable
    }

    override fun onComplete() {
        stateManager.f(ok.b_2.d_2.b_3.a)
    }
}
