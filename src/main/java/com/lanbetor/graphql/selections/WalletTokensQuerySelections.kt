package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.fragment.selections.BalanceFieldsSelections
import com.lanbetor.graphql.type.GetWalletBalancesOutput
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.TokenBalance
import app.motion.a_2
import k7.h_2
import k7.i_2
import k7.j_2
import k7.k_2

/**
 * tokenBalances, getWalletBalances and root reference each other top to bottom, so their
 * declaration order must stay as it is.
 */
object WalletTokensQuerySelections {
  // Field arguments: name, type, condition, arguments, selections
  // Fragment arguments: typeCondition, possibleTypes, condition, selections
  private val tokenBalances: List<CompiledSelection> = listOf(
    i_2(
      "__typename",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    j_2(
      "tokenBalance",
      listOf("tokenBalance"),
      emptyList(),
      BalanceFieldsSelections.__root
    )
  )

  private val getWalletBalances: List<CompiledSelection> = listOf(
    i_2(
      "address",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "totalAmountInUSD",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "tokenBalances",
      k_2.a(TokenBalance.type),
      emptyList(),
      emptyList(),
      tokenBalances
    )
  )

  /**
   * forceCacheInvalidation is fixed to true, so every request built from these selections sends
   * it. Only network varies, taken from the network variable.
   */
  private val root: List<CompiledSelection> = listOf(
    i_2(
      "getWalletBalances",
      GetWalletBalancesOutput.type,
      emptyList(),
      // forceCacheInvalidation = true, input = { network: $network }
      listOf(
        h_2(true),
        h_2(mapOf<String, Any?>("network" to a_2("network")))
      ),
      getWalletBalances
    )
  )

  public val __root: List<CompiledSelection>
    get() = root
}
