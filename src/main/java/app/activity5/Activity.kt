/*
 * Models one wallet transaction for display: the token amounts, USD value, both parties,
 * direction, fees, kind, styling and chain. A secondary constructor takes plain values, such as a
 * millisecond timestamp and the hash and symbol as text, and wraps them into the typed fields.
 */
package app.activity5

import app.coin.CoinAmount
import app.identity.Chain
import app.wallet.tokens.WalletTokens
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.Hash

/**
 * When the secondary constructor builds createdAt, it computes timestamp / 1000 with integer
 * division, so the value is in seconds and any fraction is dropped: 12_345 ms becomes Epoch(12).
 * amountInUSD and fees are kept as unparsed strings.
 */
data class Activity(val id: String, val createdAt: Epoch, val status: ActivityStatus, val transactionHash: Hash,
                                  val fromTokenAmount: CoinAmount, val toTokenAmount: CoinAmount, val amountInUSD: String,
                                  val tokenName: String, val currency: WalletTokens.TokenSymbol, val fromAddress: Address,
                                  val icon: String, val toAddress: Address, val direction: Direction,
                                  val fees: String, val type: PendingKind,
                                  val primaryColor: String, val detailsIcon: String,
                                  val network: Chain) {

  /**
   * An activity as the transaction list builds it from a backend row: [timestamp] in epoch
   * milliseconds, the hash and token symbol as text, [primaryTokenAddress] the token's primary
   * colour and [networkIcon] its network badge.
   */
  constructor(
    id: String, timestamp: Long, status: ActivityStatus, hash: String, tokenAmount: CoinAmount,
    toTokenAmount: CoinAmount, amountUsd: String, symbol: String, tokenName: String, from: Address,
    to: Address, iconUrl: String, direction: Direction, fee: String, type: PendingKind,
    primaryTokenAddress: String, networkIcon: String, chain: Chain,
  ) : this(
    id = id, createdAt = Epoch(timestamp / 1000), status = status, transactionHash = Hash(hash),
    fromTokenAmount = tokenAmount, toTokenAmount = toTokenAmount, amountInUSD = amountUsd,
    tokenName = tokenName, currency = WalletTokens.TokenSymbol(symbol), fromAddress = from, icon = iconUrl,
    toAddress = to, direction = direction, fees = fee, type = type, primaryColor = primaryTokenAddress,
    detailsIcon = networkIcon, network = chain,
  )

  /**
   * Empty; it gives a receiver for extension functions declared on Activity.Companion.
   */
  companion object
}
