/*
 * Exposes balance info as a use case; the nested implementation delegates the whole lookup to a
 * repository.
 */
package wallet.balance

import app.orb.model.CyteNexInfo
import app.orb.repository.CyteNexRepositoryContract
import app.usecase.UseCase2

interface BalanceSource : UseCase2<CyteNexInfo> {

    class RepositoryBalanceSource(
        private val repository: CyteNexRepositoryContract
    ): BalanceSource {

        /**
         * Returns whatever the repository's fetch yields, unchanged.
         */
        override suspend fun execute()= repository.fetch()
    }
}
