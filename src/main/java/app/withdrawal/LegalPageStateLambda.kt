/*
 * Builds the request that opens the withdraw legal page for the current processor and maps the
 * page's answer back to a store action. On each call it reads the localized strings from the
 * reducer and the processor from the given WithdrawState. It fills a FlowData with a title and two
 * info rows, then pairs that data with a callback. The callback turns Declined into a
 * WalletEvent.Closed action and Accepted into a WalletEvent.Retry action, both dispatched through
 * Effects.action.
 */
package app.withdrawal

import effects.Effects
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import com.lanbetor.R
import legal.virtual.DataInfoRow
import legal.virtual.FlowData
import legal.virtual.InitDorbeFenLegalPage
import legal.virtual.LegalFlowType as ProgressState
import legal.virtual.LegalPageResult

internal class LegalPageStateLambda(
    private val viewModel: PaymentFlowReducer,
    private val state: WithdrawState,
) : () -> InitDorbeFenLegalPage {
    override fun invoke(): InitDorbeFenLegalPage {
        val strings = viewModel.strings.getString
        // The processor is read once, so the group id, title and both rows all come from the same
        // processor object.
        val displayPayload = state.dorbeFen.processor
        // Both texts in the second row take the processor app name and then the processor name. Swapping these
        // arguments swaps the names in the texts.
        val flowData = FlowData(
            legalGroupId = displayPayload.groupId,
            screenTitle = strings.formatString(R.string.MPesa_Withdraw_Legal_Page_Title, displayPayload.name),
            flowType = ProgressState.Withdraw,
            dataInfoRows = listOf(
                DataInfoRow(
                    iconResource = R.drawable.ic_card_receive,
                    title = strings.getString(R.string.MPesa_Legal_Page_Withdraw_Row1_Title),
                    subtitle = strings.getString(R.string.MPesa_Legal_Page_Withdraw_Row1_Subtitle),
                ),
                DataInfoRow(
                    iconResource = R.drawable.ic_fast_send,
                    title = strings.formatString(R.string.MPesa_Withdraw_Legal_Row2_Title, displayPayload.fiatAppName, displayPayload.name),
                    subtitle = strings.formatString(R.string.MPesa_Withdraw_Legal_Row2_Subtitle, displayPayload.fiatAppName, displayPayload.name),
                ),
            ),
        )
        // The callback runs only when the page reports a result, and it uses none of the state
        // captured here, so it behaves the same whatever the state is then.
        return InitDorbeFenLegalPage(
            flowData = flowData,
            callback = { resultType ->
                when (resultType) {
                    LegalPageResult.Declined -> Effects.action(CancelledResultProvider)
                    LegalPageResult.Accepted -> Effects.action(FailedResultProvider)
                }
            },
        )
    }
}
