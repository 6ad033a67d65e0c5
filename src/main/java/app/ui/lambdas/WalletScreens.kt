package app.ui.lambdas

internal object WalletScreens {
    /**
     * A stateless no-op; reuse instance rather than building new ones.
     */
    class EmptyLambda : () -> Unit {
        companion object {
            val instance = EmptyLambda()
        }

        override fun invoke() = Unit
    }
}
