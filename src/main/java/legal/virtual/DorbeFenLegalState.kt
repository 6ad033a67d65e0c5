/*
 * Holds the legal page state: contract, loading flag, result callback and flow data. DEFAULT
 * starts out loading, with an empty contract, blank flow data and a callback that yields no
 * effect.
 */
package legal.virtual

import app.contract.Contract
import app.contract.DorbeFenLegalContract
import app.store.middleware.StoreEffect

data class DorbeFenLegalState(
    val legalContract: DorbeFenLegalContract,
    val isContractLoading: Boolean,
    val callback: (LegalPageResult) -> StoreEffect,
    val flowData: FlowData
) {
    companion object {
        val DEFAULT = DorbeFenLegalState(
            legalContract = DorbeFenLegalContract(contract = Contract.EMPTY),
            isContractLoading = true,
            callback = { StoreEffect.NoEffect },
            flowData = FlowData.EMPTY
        )
    }
}
