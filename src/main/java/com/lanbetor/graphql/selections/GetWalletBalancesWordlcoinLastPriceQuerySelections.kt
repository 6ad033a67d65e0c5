/*
 * Describes a query for the last price of one token, read by walking getWalletBalances, then
 * tokenBalances, then price, then lastPrice.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.lanbetor.graphql.type.GetWalletBalancesOutput
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.TokenBalance
import com.lanbetor.graphql.type.TokenPrice

public object GetWalletBalancesWordlcoinLastPriceQuerySelections {
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lastPrice",
      type = GraphQLString.type
    ).build()
  )

  private val __tokenBalances: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "price",
      type = TokenPrice.type
    ).selections(__price)
        .build()
  )

  /**
   * The list and its elements are nullable, as is every field on this path, and lastPrice is a
   * string rather than a number.
   */
  private val __getWalletBalances: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tokenBalances",
      type = TokenBalance.type.list()
    ).selections(__tokenBalances)
        .build()
  )

  /**
   * The input is the literal symbol WLD, so the query takes no variables and always asks for that
   * one token.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getWalletBalances",
      type = GetWalletBalancesOutput.type
    ).arguments(listOf(
        CompiledArgument("input", mapOf("token" to "WLD")),
    )).selections(__getWalletBalances).build()
  )
}
