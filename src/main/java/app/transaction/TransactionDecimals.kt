/*
 * Picks the decimal count for a transaction's token amount, and separately reports whether a
 * phone-number lookup result has FOUND status. The decimal rule depends on the token symbol, the
 * body's network and the isLegacyToken flag set at construction.
 */
package app.transaction

import com.lanbetor.graphql.ResolveIntoPhoneNumbersQuery
import com.lanbetor.graphql.fragment.TransactionBody
import com.lanbetor.graphql.fragment.TransactionTokenInfo
import com.lanbetor.graphql.type.Status
import app.wallet.tokens.WalletTokens

class TransactionDecimals(
    private val isLegacyToken: Boolean
) {
    fun resolveDecimals(
        body: TransactionBody,
        info: TransactionTokenInfo?
    ): Int {
        return if (info == null) {
            0
        } else {
            if (WalletTokens.TokenSymbol.isWLD(info.symbol)) {
                // Symbols accepted by isWLD use 9 on polygon, with no network, or on optimism when
                // not legacy; optimism with isLegacyToken true, or any other network, gives 18.
                if (body.network == "polygon" || body.network == null ||
                    (body.network == "optimism" && !isLegacyToken)
                ) {
                    9
                } else {
                    18
                }
            } else {
                info.decimals
            }
        }
    }

    companion object {
        fun isFound(number: ResolveIntoPhoneNumbersQuery.ResolveIntoPhoneNumber?): Boolean {
            // A null result or null status counts as not found.
            return number?.status?.let {
                when (it) {
                    Status.FOUND -> true
                    Status.NOT_FOUND -> false
                    Status.PRIVATE_ACCOUNT -> false
                    Status.UNKNOWN__ -> false
                }
            } == true
        }
    }
}
