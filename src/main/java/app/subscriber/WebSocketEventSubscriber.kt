/*
 * Passes each Scarlet WebSocket.Event to stateManager.f, wrapped in ok.b_2.d_2.a_2; completion
 * sends ok.b_2.d_2.b_3.a.
 */
package app.subscriber

import io.reactivex.subscribers.DisposableSubscriber

import com.tinder.scarlet.WebSocket

class WebSocketEventSubscriber(private val stateManager: qk.a_2.b_2) :
    DisposableSubscriber<WebSocket.Event>() {
    override fun onNext(webSocketEvent: WebSocket.Event) {
        stateManager.f(ok.b_2.d_2.a_2(webSocketEvent))
    }

    override fun onError(throwable: Throwable) {
        throw throwable
    }

    override fun onComplete() {
        stateManager.f(ok.b_2.d_2.b_3.a)
    }
}
