package app.login

import app.identity.Chain

/**
 * Answers which network the user's wallet transactions go to (the "preferred Ethereum network").
 */
interface Analytics {
    operator fun invoke(): Chain

    /** Every wallet now lives on Optimism, so that is the network preferred. */
    class AnalyticsImpl : Analytics {
        override fun invoke(): Chain = Chain.Optimism
    }
}
