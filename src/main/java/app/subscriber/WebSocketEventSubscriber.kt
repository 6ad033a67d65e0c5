package app.subscriber

import ok.m_2

class WebSocketEventSubscriber(private val stateManager: qk.a_2.b_2) :
    af0.a_2<m_2.a_2>() {
    override fun c(webSocketEvent: m_2.a_2) {
        // Each event is wrapped and passed on as is; errors below are rethrown, not forwarded.
        stateManager.f(ok.b_2.d_2.a_2(webSocketEvent))
    }

    override fun onError(throwable: Throwable) {
        throw throwable
    }

    override fun b() {
        stateManager.f(ok.b_2.d_2.b_3.a)
    }
}
