package migration.state

import app.migration3.StartLorleLiaFlowAction

/**
 * The web-wallet migration's part of the app state after [action], by the first commit's migration
 * reducer (in app/utils/AppHelpers, a file that stays off the build): a flow start sets the flow,
 * the loaded migration URL, support availability and legacy wallet amount are kept. Any other
 * action leaves [state] as it is (the same instance).
 */
fun reduceLorleLia(state: LorleLiaState, action: Any): LorleLiaState =
    when (action) {
        is StartLorleLiaFlowAction -> if (action.flowType == state.flow) state else state.copy(flow = action.flowType)
        is MigrationEvent.LorleLiaUrlLoaded -> state.copy(lorleLiaUrl = action.url)
        is MigrationEvent.SupportAvailabilityLoaded -> state.copy(isSupportEnabled = action.isSupportEnabled)
        is MigrationEvent.LegacyWalletAmountLoaded -> state.copy(legacyWalletAmount = action.legacyWalletAmount)
        else -> state
    }
