/*
 * Renames wallet mappers and their conversions: two properties expose existing mappers, and three
 * map overloads forward unchanged to each mapper's own conversion method.
 */
package app.stats

import app.airdrop.DropsMapper
import app.wallet.tokens.ChartInterval
import com.lanbetor.graphql.fragment.BalanceFields
import com.lanbetor.graphql.fragment.DropDetailsFields
import com.lanbetor.graphql.fragment.TokenStatsFields
import wallet2.BalanceFieldsMapper
import wallet2.TokenStatsMapper
import wallet2.WalletMappers

/** The mappers under the names TokenDetailsLoader reads them by. */
val WalletMappers.balanceFieldsMapper: BalanceFieldsMapper get() = walletTokensMapper
val WalletMappers.dropsMapper: DropsMapper get() = airdropsMapper

/**
 * A null balance is handed on as it is; toBalance decides what it becomes.
 */
fun BalanceFieldsMapper.map(balance: BalanceFields?) = toBalance(balance)
fun TokenStatsMapper.map(interval: ChartInterval, stats: TokenStatsFields) = toTokenStats(interval, stats)
fun DropsMapper.map(drops: List<DropDetailsFields>) = mapDropFragments(drops)
