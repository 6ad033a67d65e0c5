/*
 * Declares the compiled selection set for a token-stats fragment. It has four nested objects, each
 * with its own private sub-selection, plus a circulating-supply string. The private lists sit
 * above __root so they are initialised before __root passes them to selections(). Every leaf
 * value, including prices, percentages and timestamps, is selected as a non-null string.
 */
package com.lanbetor.graphql.fragment.selections

import com.lanbetor.graphql.type.CurrentPrice
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MarketCap
import com.lanbetor.graphql.type.TokenStatsHistory
import com.lanbetor.graphql.type.Volume
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object TokenStatsFieldsSelections {
  /**
   * These are the fields read for each history entry. timestamp is a plain string here, not a
   * Timestamptz.
   */
  private val __history: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "priceInUsd",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "timestamp",
    type = GraphQLString.type.notNull()
  ).build()
  )

  /**
   * volume and marketCap select the same two names, listed in opposite order.
   */
  private val __volume: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "percentage",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "value",
    type = GraphQLString.type.notNull()
  ).build()
  )

  private val __marketCap: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "value",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "percentage",
    type = GraphQLString.type.notNull()
  ).build()
  )

  /**
   * currentPrice names its change field percentChange, where volume and marketCap use percentage.
   */
  private val __currentPrice: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "percentChange",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "value",
    type = GraphQLString.type.notNull()
  ).build()
  )

  /**
   * history is typed notNull().list(), so its entries may not be null but the list itself may be
   * absent. Every other field in this list is required.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "history",
    type = TokenStatsHistory.type.notNull().list()
  ).selections(__history).build(),
      CompiledField.Builder(
    name = "volume",
    type = Volume.type.notNull()
  ).selections(__volume).build(),
      CompiledField.Builder(
    name = "marketCap",
    type = MarketCap.type.notNull()
  ).selections(__marketCap).build(),
      CompiledField.Builder(
    name = "circulatingSupply",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "currentPrice",
    type = CurrentPrice.type.notNull()
  ).selections(__currentPrice).build()
  )
}
