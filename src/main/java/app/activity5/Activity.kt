package app.activity5

import app.coin.CoinAmount
import app.identity.Chain
import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.Hash

/**
 * Equality, hashCode and copy use all eighteen properties, so two entries with the same id but a
 * different status are not equal.
 */
data class Activity(val id: String, val createdAt: Epoch, val status: ActivityStatus, val transactionHash: Hash,
                                  val fromTokenAmount: CoinAmount, val toTokenAmount: CoinAmount, val amountInUSD: String,
                                  val tokenName: String, val currency: WalletTokens.TokenSymbol, val fromAddress: Address,
                                  val icon: String, val toAddress: Address, val direction: Direction,
                                  val fees: String, val type: PendingKind,
                                  val primaryColor: String, val detailsIcon: String,
                                  val network: Chain) {

  /**
   * An empty companion still lets extension functions be declared on Activity itself.
   */
  companion object
}
