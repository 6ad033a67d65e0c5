/*
 * Holds the compiled form of PrireTiaQuery's selection. __root holds the aliased tokenStats field
 * with its input argument, and __coinStatistics holds that field's children.
 * PrireTiaQuery.rootField() wraps __root.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.fragment.selections.TokenStatsFieldsSelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.TokenStats

/**
 * One tokenStats field (aliased coinStatistics) for the address, interval and network variables.
 */
public object PrireTiaQuerySelections {
  /**
   * Children of coinStatistics: a non-null __typename, then the TokenStatsFields selections, which
   * apply when the type is TokenStats.
   */
  private val __coinStatistics = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "TokenStats",
      possibleTypes = listOf("TokenStats")
    )
      .selections(TokenStatsFieldsSelections.__root)
      .build()
  )

  /**
   * Each input key is bound to a query variable, not a literal value. period takes $interval and
   * token takes $address, so the wire names differ from PrireTiaQuery's property names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tokenStats",
      type = TokenStats.type
    )
      .alias("coinStatistics")
      .arguments(listOf(CompiledArgument.Builder(
        name = "input",
        value = mapOf(
          "period" to CompiledVariable("interval"),
          "token" to CompiledVariable("address"),
          "network" to CompiledVariable("network"),
        )
      ).build()))
      .selections(__coinStatistics)
      .build()
  )
}
