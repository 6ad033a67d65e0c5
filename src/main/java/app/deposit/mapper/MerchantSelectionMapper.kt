/*
 * Builds the merchant selection screen's view state from DepositState. It passes the merchant
 * list, loading flag and processor name straight through and chooses between a normal and a
 * no-agents title and subtitle. The help center article is always the fixed FallbackSingleton
 * instance.
 */
package app.deposit.mapper

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.payment.event.DepositState
import app.di14.MerchantSelectionViewState
import app.di14.SingletonHolder

class MerchantSelectionMapper(
    private val stringProvider: Strings
) {

    fun toMerchantSelection(state: DepositState): MerchantSelectionViewState {
        // any returns false for an empty merchant list, so no merchants gives the no-agents title
        // and subtitle and canProcessAmount false. With two merchants where only one has
        // canProcessAmount true, the flag is true and the subtitle is formatted with the
        // processor's regionName.
        val canActiveMerchantProcessAmount = state.dorbeFen.merchants.any { it.canProcessAmount }
        return MerchantSelectionViewState(
            screenTitle =
                if (canActiveMerchantProcessAmount) stringProvider.getString(
                    R.string.MPesa_Deposit_Merchant_Selection_Title
                )
                else stringProvider.getString(R.string.MPesa_Deposit_Merchant_Selection_No_Agents_Title),
            screenSubtitle =
                if (canActiveMerchantProcessAmount) stringProvider.formatString(
                    R.string.MPesa_Deposit_Merchant_Selection_Internationalization_Subtitle,
                    state.dorbeFen.processor.regionName
                        )
                else stringProvider.getString(
                    R.string.MPesa_Deposit_Merchant_Selection_No_Agents_Subtitle
                ),
            merchants = state.dorbeFen.merchants,
            isLoading = state.dorbeFen.isLoadingMerchants,
            canProcessAmount = canActiveMerchantProcessAmount,
            helpCenterArticle = SingletonHolder.FallbackSingleton.INSTANCE,
            processorName = state.dorbeFen.processor.name
        )
    }
}
