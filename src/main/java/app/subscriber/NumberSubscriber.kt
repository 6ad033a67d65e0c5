package app.subscriber

class NumberSubscriber(private val stateManager: qk.a_2.b_2) :
    af0.a_2<Long>() {
    /**
     * The value itself is ignored; every item sends the same fixed value.
     */
    override fun c(value: Long) {
        stateManager.f(ok.b_2.b_3.a)
    }

    override fun onError(throwable: Throwable) {
        throw throwable
    }

    override fun b() {
    }
}
