package legal.virtual

/**
 * Pure reducer of the partner legal page's slice: a page starts afresh for its flow, with the
 * callback that receives the user's answer, and loads its contract.
 */
fun reduce(state: DorbeFenLegalState, action: Any): DorbeFenLegalState =
    when (action) {
        is InitDorbeFenLegalPage -> DorbeFenLegalState.DEFAULT.copy(flowData = action.flowData, callback = action.callback)
        is LegalContractLoaded -> state.copy(legalContract = action.contract, isContractLoading = false)
        else -> state
    }
