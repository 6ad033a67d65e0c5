/*
 * Supplies the crypto tutorial view state by selecting DepositState from AppState and passing it
 * to the mapper's buildTutorial.
 */
package app.deposit2

import app.state2.AppState
import deposit2.CryptoTutorialMapper
import deposit4.DepositCryptoTutorialViewState
import app.logging2.Logger2
import app.payment.event.DepositState
import app.store.BaseViewStore
import app.store.Store

class DepositDetailsStore(
    mapper: CryptoTutorialMapper,
    store: Store<AppState>,
    logger: Logger2,
    selector: (AppState) -> DepositState
) : BaseViewStore<DepositCryptoTutorialViewState, AppState>(
    store,
    logger,
    {
        mapper.buildTutorial(selector.invoke(it))
    },
    {
        // Same computation as the first lambda, so both yield identical state.
        mapper.buildTutorial(selector.invoke(it))
    }
)
