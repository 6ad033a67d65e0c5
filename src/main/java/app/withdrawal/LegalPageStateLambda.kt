package app.withdrawal

import effects.Effects
import app.offramp.WithdrawState
import app.store.middleware.StoreEffect
import com.lanbetor.R
import legal.virtual.DataInfoRow
import legal.virtual.FlowData
import legal.virtual.InitDorbeFenLegalPage
import legal.virtual.LegalFlowType
import legal.virtual.LegalPageResult

/**
 * Builds the withdraw legal page from the processor held in the state passed at construction.
 */
internal class LegalPageStateLambda(
    private val viewModel: PaymentFlowReducer,
    private val state: WithdrawState,
) : StoreEffect.Synchronous<InitDorbeFenLegalPage, WithdrawState>() {
    override fun reduce(): InitDorbeFenLegalPage {
        val strings = viewModel.dorbeFenLegalMapper.source
        val displayPayload = state.dorbeFen.processor
        // Both texts in the second row take operatorName and then displayName. Swapping these
        // arguments swaps the names in the texts.
        val flowData = FlowData(
            groupId = displayPayload.groupId,
            title = strings.formatString(R.string.MPesa_Withdraw_Legal_Page_Title, displayPayload.displayName),
            flowType = LegalFlowType.Withdraw,
            rows = listOf(
                DataInfoRow(
                    icon = R.drawable.ic_card_receive,
                    title = strings.getString(R.string.MPesa_Legal_Page_Withdraw_Row1_Title),
                    subtitle = strings.getString(R.string.MPesa_Legal_Page_Withdraw_Row1_Subtitle),
                ),
                DataInfoRow(
                    icon = R.drawable.ic_fast_send,
                    title = strings.formatString(R.string.MPesa_Withdraw_Legal_Row2_Title, displayPayload.operatorName, displayPayload.displayName),
                    subtitle = strings.formatString(R.string.MPesa_Withdraw_Legal_Row2_Subtitle, displayPayload.operatorName, displayPayload.displayName),
                ),
            ),
        )
        return InitDorbeFenLegalPage(
            flowData = flowData,
            onPageResult = { resultType ->
                when (resultType) {
                    LegalPageResult.Cancelled -> Effects.action(CancelledResultProvider)
                    LegalPageResult.Failed -> Effects.action(FailedResultProvider)
                }
            },
        )
    }
}
