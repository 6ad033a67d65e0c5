/*
 * Describes a query that fetches a token's drops, wallet balances and stats in one request. Each
 * object-level selection pairs __typename with a fragment whose fields come from a shared fragment
 * selections object, so one field set is reused across operations. The token variable feeds all
 * three root fields, network feeds only the balances, and period feeds only the stats.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.fragment.selections.BalanceFieldsSelections
import com.lanbetor.graphql.fragment.selections.DropDetailsFieldsSelections
import com.lanbetor.graphql.fragment.selections.TokenStatsFieldsSelections
import com.lanbetor.graphql.type.DropsOutput
import com.lanbetor.graphql.type.GetWalletBalancesOutput
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.TokenBalance
import com.lanbetor.graphql.type.TokenStats
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledFragment

object TokenDetailsQuerySelections {
  /**
   * __typename is selected so that the fragment's type condition can be checked against each
   * returned object's concrete type; possibleTypes lists the single type the fragment applies to.
   */
  private val drops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "DropsOutput",
      possibleTypes = listOf("DropsOutput")
    ).selections(DropDetailsFieldsSelections.__root).build()
  )

  private val tokenBalances: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "tokenBalance",
      possibleTypes = listOf("tokenBalance")
    ).selections(BalanceFieldsSelections.__root).build()
  )

  /**
   * tokenBalances is a nullable list of nullable items, so both the list and any entry in it may
   * come back null.
   */
  private val getWalletBalances: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tokenBalances",
      type = TokenBalance.type.list()
    ).selections(tokenBalances).build()
  )

  private val tokenStats: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "TokenStats",
      possibleTypes = listOf("TokenStats")
    ).selections(TokenStatsFieldsSelections.__root).build()
  )

  /**
   * drops is a non-null list of non-null items, while getWalletBalances and tokenStats are
   * nullable, so a response can carry drops while the other two are null. In getWalletBalances the
   * single token variable is wrapped in a list, so a token value of "abc" is sent as ["abc"]. In
   * tokenStats the period variable is bound to the argument named interval.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "drops",
    type = DropsOutput.type.notNull().list().notNull()
  ).arguments(listOf(CompiledArgument("input", mapOf<String, Any?>("token" to CompiledVariable("token"))))
  ).selections(drops).build(), CompiledField.Builder(
    name = "getWalletBalances",
    type = GetWalletBalancesOutput.type
  ).arguments(listOf(CompiledArgument("input", mapOf<String, Any?>("token" to listOf(CompiledVariable("token")),
      "network" to CompiledVariable("network")))
  )).selections(getWalletBalances).build(), CompiledField.Builder(
    name = "tokenStats",
    type = TokenStats.type
  ).arguments(listOf(CompiledArgument("input", mapOf<String, Any?>("interval" to CompiledVariable("period"),
      "token" to CompiledVariable("token")))
  )).selections(tokenStats).build())
}
