package com.lanbetor.graphql.fragment.selections

import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import app.locale.f_2
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.GraphQLString
import k7.i_2
import k7.k_2

/**
 * Token fields shared by the tokenExpanded and toTokenExpanded selections, so a change here alters
 * both.
 */
object TransactionTokenInfoSelections {
  /**
   * iconHexaV2 goes through e1_2.e, while the other string fields use d1_2.c.
   */
  val __root: List<f_2> = listOf(
    i_2(
      "name",
      d1_2.c(GraphQLString.Companion, "name", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "decimals",
      k_2.b(GraphQLInt.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "symbol",
      d1_2.c(GraphQLString.Companion, "symbol", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "iconHexa",
      d1_2.c(GraphQLString.Companion, "iconHexa", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "iconHexaV2",
      e1_2.e(GraphQLString.Companion, "iconHexaV2", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    i_2(
      "primary",
      d1_2.c(GraphQLString.Companion, "primary", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )
}
