package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.GraphQLString

/**
 * Token fields shared by the tokenExpanded and toTokenExpanded selections, so a change here alters
 * both.
 */
object TransactionTokenInfoSelections {
  /**
   * iconHexaV2 may be null, while the other string fields use notNull().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "name",
      GraphQLString.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "decimals",
      GraphQLInt.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "symbol",
      GraphQLString.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "iconHexa",
      GraphQLString.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "iconHexaV2",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "primary",
      GraphQLString.type.notNull(),
    ).build()
  )
}
