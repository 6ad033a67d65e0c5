package app.offramp

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** The withdraw steps of the offramp, each with the Koin qualifier of its view model. */
object OfframpGraph {
    object Withdraw {
        object Confirm {
            /** The confirmation page: amount, details and the hold-to-withdraw button. */
            object destination {
                const val route: String = "withdraw/confirm"
                val qualifier: Qualifier get() = named(route)
            }
        }
    }
}
