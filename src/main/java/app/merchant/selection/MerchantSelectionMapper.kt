/*
 * Maps the withdraw state into the merchant-selection view state. Whether any merchant can process
 * the amount decides both the title and subtitle pair and the canAmountBeProcessed flag. The
 * merchant list, loading flag and currency are copied from the withdraw state's dorbeFen section.
 */
package app.merchant.selection

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.di14.SingletonHolder
import app.di14.MerchantSelectionViewState
import app.offramp.WithdrawState

class MerchantSelectionMapper(
    private val getString: Strings
) {
    fun toUiModel(state: WithdrawState): MerchantSelectionViewState {
        // Given two merchants where only one can process the amount, canWithdraw is true. An empty
        // list gives false and selects the no-agents texts.
        val canWithdraw = state.dorbeFen.merchants.any { it.canProcessAmount }
        
        val title = when {
            canWithdraw -> getString.getString(R.string.MPesa_Withdraw_Merchant_Selection_Title)
            else -> getString.getString(R.string.MPesa_Withdraw_Merchant_Selection_No_Agents_Title)
        }
        
        val description = when {
            // The subtitle is filled in with the processor's region name.
            canWithdraw -> getString.formatString(R.string.MPesa_Deposit_Merchant_Selection_Internationalization_Subtitle, state.dorbeFen.processor.regionName)
            else -> getString.getString(R.string.MPesa_Withdraw_Merchant_Selection_No_Agents_Subtitle)
        }
        
        // currency takes the processor's name field.
        return MerchantSelectionViewState(
            title = title,
            subtitle = description,
            merchants = state.dorbeFen.merchants,
            isLoadingMerchants = state.dorbeFen.isLoadingMerchants,
            canAmountBeProcessed = canWithdraw,
            transactionType = SingletonHolder.AltSingleton.INSTANCE,
            currency = state.dorbeFen.processor.name,
        )
    }
}
