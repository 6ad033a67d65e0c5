package wallet2

import app.address.parseTokenAddress2
import app.coin.CoinAmount
import app.wallet.tokens.WalletTokens
import com.lanbetor.graphql.fragment.BalanceFields
import wallet.model.WalletBalance

class BalanceFieldsMapper {
    fun toBalance(
        balance: BalanceFields?
    ): WalletTokens.Token? {
        if (balance == null) return null
        // A balance without decimals yields no token at all.
        val tokenDecimals = balance.decimals ?: return null

        // amount only decides whether a balance exists; the value comes from amountRaw. An empty
        // raw amount becomes "0", but any other non-numeric text makes toBigDecimal throw.
        val walletBalance = balance.amount?.let {
            val safeAmount = balance.amountRaw.ifEmpty { "0" }
            WalletBalance(
                coinAmount = CoinAmount(
                    decimals = tokenDecimals,
                    decimalAmount = safeAmount.toBigDecimal()
                ),
                isAvailable = balance.isAvailable ?: false
            )
        }

        val meta = balance.meta?.let {
            WalletTokens.TokenMeta2(
                title = it.name ?: "",
                iconUrl = it.iconHexa ?: "",
                symbol = it.symbol ?: "",
                description = it.description ?: "",
                primaryColor = it.primaryColor,
                primaryColor2 = it.primaryColor2,
                secondaryColor = it.secondaryColor,
                secondaryColor2 = it.secondaryColor2,
                cover = it.cover
            )
        }

        // Missing price fields default to "0.00", and balanceUSD comes from the balance, not from
        // the price.
        val price = balance.price?.let {
            WalletTokens.Price(
                priceLatest = it.lastPrice ?: "0.00",
                priceChangePercent = it.priceChangePercent ?: "0.00",
                balanceUSD = balance.amountInUSD ?: "0.00"
            )
        }

        // Null if balance, meta or price is missing; all other fields keep their DEFAULT values.
        return if (walletBalance == null || meta == null || price == null) null else WalletTokens.Token.DEFAULT.copy(
            tokenAddress = balance.address.parseTokenAddress2(),
            tokenMeta = meta,
            tokenPrice = price,
            walletBalance = walletBalance,
            tokenDecimals = tokenDecimals
        )
    }
}
