/*
 * Models a wallet's token list, where each Token joins its contract address, display metadata,
 * price, balance, airdrops and per-interval stats. TokenSymbol and ContractAddress are inline
 * value classes, so on the JVM they are usually compiled down to the bare string they wrap. Most
 * types carry an EMPTY or DEFAULT instance, so screens have a value to show before real data
 * arrives.
 */
package app.wallet.tokens

import app.coin.CoinAmount
import app.transaction2.PendingTransaction
import com.lanbetor.domain.model.crypto.EtherAddress
import progress.Airdrop
import wallet.model.WalletBalance
import kotlin.jvm.JvmInline

data class WalletTokens(
  val address: String,
  val totalAmountInUSD: String,
  val tokens: List<Token>
) {

  data class Meta(
    val name: String,
    val icon: String,
    val symbol: TokenSymbol,
    val description: String,
    val primaryColor: String?,
    val primaryColor2: String?,
    val secondaryColor: String?,
    val secondaryColor2: String?,
    val cover: String?,
  ) {
    companion object {
      /**
       * Only the name, icon, symbol and description are required; the four color fields and the
       * cover are nullable.
       */
      val EMPTY = Meta("", "", TokenSymbol.EMPTY, "",
	null, null, null, null, null
      )
    }
  }

  data class Price(
    val lastPrice: String,
    val priceChangePercent: String,
    val amountInUSD: String
  ){
    companion object {
      /**
       * All three strings default to 0.00 rather than empty, matching the total in
       * WalletTokens.EMPTY.
       */
      val EMPTY = Price("0.00", "0.00", "0.00")
    }
  }

  data class Token(
    val contractAddress: EtherAddress,
    val meta: Meta,
    val price: Price,
    val userBalance: WalletBalance,
    val drops: List<Airdrop>,
    val stats: Map<ChartInterval, TokenStats>,
    val decimals: Int,
    val favourite: Boolean,
    val pendingTransaction: PendingTransaction?,
    val transactionId: String
  ) {
    companion object {
      /**
       * Starts with a zero balance, zero decimals and the WalletBalance flag set to false.
       */
      val DEFAULT = Token(
        contractAddress = EtherAddress.emptyValue,
        meta = Meta.EMPTY,
        price = Price.EMPTY,
        userBalance = WalletBalance(CoinAmount.ZERO, false),
        drops = emptyList(),
        stats = emptyMap(),
        decimals = 0,
        favourite = false,
        pendingTransaction = null,
        transactionId = ""
      )
    }
  }

  @JvmInline
  value class TokenSymbol(val value: String) {

    /**
     * Returns the bare symbol, so a string template prints WLD rather than TokenSymbol(value=WLD).
     */
    override fun toString(): String = value

    /** The companion's exact checks, on this symbol. */
    fun isWLD() = isWLD(value)
    fun isUSDC() = isUSDC(value)

    companion object {
      val WLD = TokenSymbol("WLD")
      val USDC = TokenSymbol("USDC")
      val DAI = TokenSymbol("DAI")
      val EMPTY = TokenSymbol("")

      /** The symbol a view shows before its token is known: the app's own token. */
      val DEFAULT = WLD

      // Comparisons are exact and case-sensitive, so wld does not match.
      fun isWLD(value: String) = value == WLD.value
      fun isUSDC(value: String) = value == USDC.value
    }
  }

  @JvmInline
  value class ContractAddress(val address: String) {
    override fun toString(): String = address

    companion object
  }

  companion object {
    /**
     * Holds no tokens, so its 0.00 total is consistent with the empty list.
     */
    val EMPTY = WalletTokens(address = "", totalAmountInUSD = "0.00", tokens = emptyList())
  }
}
