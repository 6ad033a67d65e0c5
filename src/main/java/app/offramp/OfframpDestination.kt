package app.offramp

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/** Offramp screens outside the withdraw steps, each with the Koin qualifier of its view model. */
object OfframpDestination {
    object Withdraw {
        object Instructions {
            object Web {
                /** The provider's instructions page, shown in a web view. */
                object Screen {
                    const val route: String = "withdraw/instructions/web"
                    val qualifier: Qualifier get() = named(route)
                }
            }
        }
    }
}
