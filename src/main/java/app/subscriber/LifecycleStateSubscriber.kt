/*
 * Passes each lifecycle state to stateManager.f, wrapped in ok.b_2.a_2.a_3, and sends
 * ok.b_2.a_2.b_3.a on completion. It asks upstream for one item at a time, and errors are
 * rethrown.
 */
package app.subscriber

import io.reactivex.subscribers.DisposableSubscriber

import java.util.concurrent.atomic.AtomicInteger

class LifecycleStateSubscriber(private val stateManager: qk.a_2.b_2) :
    DisposableSubscriber<ok.c_2.a_2>() {
    private val counter = AtomicInteger()

    override fun onNext(lifecycleState: ok.c_2.a_2) {
        // The pending count never drops below zero
        if (counter.decrementAndGet() < 0) {
            counter.set(0)
        }

        stateManager.f(ok.b_2.a_2.a_3(lifecycleState))
        // The next item is requested only after this one is forwarded, so at most one item is
        // outstanding.
        request(1L)
    }

    override fun onError(throwable: Throwable) {
        throw throwable
    }

    override fun onComplete() {
        stateManager.f(ok.b_2.a_2.b_3.a)
    }

    override fun onStart() {
        // Requests a single item when subscribed
        request(1L)
    }
}
