/*
 * Builds the selection for a wallet balances query: getWalletBalances takes a fixed cache flag and
 * a network variable, and returns an address, a USD total and token balances. Each token balance
 * is read through a fragment whose fields come from BalanceFieldsSelections. The lists are
 * declared innermost first because each one is read by the next during initialization.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledVariable
import com.lanbetor.graphql.fragment.selections.BalanceFieldsSelections
import com.lanbetor.graphql.type.GetWalletBalancesOutput
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.TokenBalance

object WalletTokensQuerySelections {
  // Field arguments: name, type, condition, arguments, selections
  // Fragment arguments: typeCondition, possibleTypes, condition, selections
  private val tokenBalances: List<CompiledSelection> = listOf(
    CompiledField(
      "__typename",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledFragment(
      "tokenBalance",
      listOf("tokenBalance"),
      emptyList(),
      BalanceFieldsSelections.__root
    )
  )

  /**
   * totalAmountInUSD is a String, not a number. tokenBalances uses list() without notNull(), so
   * both the list and its items may be null.
   */
  private val getWalletBalances: List<CompiledSelection> = listOf(
    CompiledField(
      "address",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "totalAmountInUSD",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "tokenBalances",
      TokenBalance.type.list(),
      emptyList(),
      emptyList(),
      tokenBalances
    )
  )

  /**
   * forceCacheInvalidation is the literal true on every execution; only network varies.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField(
      "getWalletBalances",
      GetWalletBalancesOutput.type,
      emptyList(),
      // forceCacheInvalidation = true, input = { network: $network }
      listOf(
        CompiledArgument("forceCacheInvalidation", true),
        CompiledArgument("input", mapOf<String, Any?>("network" to CompiledVariable("network")))
      ),
      getWalletBalances
    )
  )

  public val __root: List<CompiledSelection>
    get() = root
}
