package app.offramp

import org.koin.core.qualifier.Qualifier

/** The withdraw address step the address entry screen names its view model by. */
object WalletRoutes {
    object AddressEntry {
        val qualifier: Qualifier get() = WithdrawState.WithdrawStep.AddressEntryStep.qualifier
    }
}
