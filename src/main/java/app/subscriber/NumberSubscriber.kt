/*
 * Each Long triggers stateManager.f with ok.b_2.b_3.a, whatever its value; completion does
 * nothing.
 */
package app.subscriber

import io.reactivex.subscribers.DisposableSubscriber

class NumberSubscriber(private val stateManager: qk.a_2.b_2) :
    DisposableSubscriber<Long>() {
    /**
     * With onStart left as is, DisposableSubscriber requests Long.MAX_VALUE up front, so there is
     * no per-item backpressure.
     */
    override fun onNext(value: Long) {
        stateManager.f(ok.b_2.b_3.a)
    }

    override fun onError(throwable: Throwable) {
        throw throwable
    }

    override fun onComplete() {
    }
}
