package app.wallet

import app.offramp.WithdrawState
import org.koin.core.qualifier.Qualifier

/** The wallet's cash-out screens the provider list names its view model by. */
object WalletRoute {
    object Cash {
        object Withdraw {
            /** The withdraw providers of the picked type (WithdrawState's ProvidersStep). */
            object Providers {
                val qualifier: Qualifier get() = WithdrawState.WithdrawStep.ProvidersStep.qualifier
            }
        }
    }
}
