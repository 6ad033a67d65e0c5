package withdraw2

import com.lanbetor.graphql.DescribeMerchantTransactionQuery
import withdraw.model.MerchantTransactionDescription

/**
 * Turns the describeMerchantTransaction payload into the domain description. A missing
 * amountDeducted falls back to the crypto amount, as the withdraw repository does.
 */
class DescribeTransactionMapper {
    fun map(transaction: DescribeMerchantTransactionQuery.DescribeMerchantTransaction?): MerchantTransactionDescription =
        transaction?.let {
            MerchantTransactionDescription(
                currencyCrypto = it.currencyCrypto,
                currency = it.currency,
                commissionRate = it.commissionRate,
                amountCrypto = it.amountCrypto,
                amount = it.amount,
                amountDeducted = it.amountDeducted ?: it.amountCrypto,
                amountCryptoDeducted = it.amountCrypto,
                exchangeRate = it.exchangeRate,
            )
        } ?: MerchantTransactionDescription.EMPTY
}
