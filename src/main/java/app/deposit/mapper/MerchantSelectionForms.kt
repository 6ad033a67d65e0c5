package app.deposit.mapper

import app.di14.MerchantSelectionViewState
import app.di14.SingletonHolder
import app.payments.Merchant

/**
 * The merchant selection state under the argument names the mapper builds it by: the screen title
 * and subtitle, whether merchants load and whether any can process the amount, the help article
 * it links to (its transaction type) and the processor's name (shown where the screen names the
 * currency's provider).
 */
internal fun MerchantSelectionViewState(
    screenTitle: String,
    screenSubtitle: String,
    merchants: List<Merchant>,
    isLoading: Boolean,
    canProcessAmount: Boolean,
    helpCenterArticle: SingletonHolder,
    processorName: String,
): MerchantSelectionViewState =
    MerchantSelectionViewState(
        title = screenTitle,
        subtitle = screenSubtitle,
        merchants = merchants,
        isLoadingMerchants = isLoading,
        canAmountBeProcessed = canProcessAmount,
        transactionType = helpCenterArticle,
        currency = processorName,
    )
