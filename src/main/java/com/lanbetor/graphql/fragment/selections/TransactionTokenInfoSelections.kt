/*
 * Lists the six fields read for a token through the token fragment, each with its schema type:
 * name, decimals, symbol, iconHexa, iconHexaV2 and primary. TransactionBodySelections embeds this
 * list for both of its nested token objects.
 */
package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.GraphQLString

/**
 * Both tokenExpanded and toTokenExpanded reach this list by reference, so adding or removing a
 * field here changes their selections at once. Only decimals is an integer, and it is non-null.
 */
object TransactionTokenInfoSelections {
  /**
   * iconHexaV2 is the nullable GraphQLString.type, while the other string fields use its notNull().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField(
      "name",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "decimals",
      GraphQLInt.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "symbol",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "iconHexa",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "iconHexaV2",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "primary",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )
}
