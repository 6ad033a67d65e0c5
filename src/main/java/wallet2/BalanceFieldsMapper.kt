/*
 * Turns a nullable GraphQL balance fragment into a wallet token. The balance, metadata and price
 * parts are each built from the fragment. The result is null if the fragment, its decimals, its
 * amount, its meta or its price is missing. Otherwise the parts are copied onto the default token
 * together with the parsed contract address.
 */
package wallet2

import address.toEtherAddress as parseTokenAddress2
import app.coin.CoinAmount
import app.wallet.tokens.WalletTokens
import com.lanbetor.graphql.fragment.BalanceFields
import wallet.model.WalletBalance

class BalanceFieldsMapper {
    fun toBalance(
        balance: BalanceFields?
    ): WalletTokens.Token? {
        if (balance == null) return null
        val tokenDecimals = balance.decimals ?: return null

        // A non-null amount only decides whether a balance exists; the value itself is read from
        // amountRaw.
        val walletBalance = balance.amount?.let {
            // An empty raw amount becomes "0" so the BigDecimal conversion gets a number, e.g. ""
            // gives 0.
            val safeAmount = balance.amountRaw.ifEmpty { "0" }
            WalletBalance(
                amount = CoinAmount(
                    decimals = tokenDecimals,
                    baselineAmount = safeAmount.toBigDecimal()
                ),
                isAvailable = balance.isAvailable ?: false
            )
        }

        val meta = balance.meta?.let {
            WalletTokens.Meta(
                name = it.name ?: "",
                icon = it.iconHexa ?: "",
                symbol = WalletTokens.TokenSymbol(it.symbol ?: ""),
                description = it.description ?: "",
                primaryColor = it.primaryColor,
                primaryColor2 = it.primaryColor2,
                secondaryColor = it.secondaryColor,
                secondaryColor2 = it.secondaryColor2,
                cover = it.cover
            )
        }

        // Missing price fields default to "0.00", and amountInUSD comes from the balance, not from
        // the price.
        val price = balance.price?.let {
            WalletTokens.Price(
                lastPrice = it.lastPrice ?: "0.00",
                priceChangePercent = it.priceChangePercent ?: "0.00",
                amountInUSD = balance.amountInUSD ?: "0.00"
            )
        }

        // Any missing part drops the whole token rather than producing a partial one.
        return if (walletBalance == null || meta == null || price == null) null else WalletTokens.Token.DEFAULT.copy(
            contractAddress = balance.address.parseTokenAddress2(),
            meta = meta,
            price = price,
            userBalance = walletBalance,
            decimals = tokenDecimals
        )
    }
}
