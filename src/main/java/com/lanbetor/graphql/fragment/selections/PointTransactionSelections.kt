/*
 * Declares the compiled selection set for a point-transaction fragment. It holds a transaction
 * type, an update time and a required nested grant whose fields come from GrantSelections.__root.
 */
package com.lanbetor.graphql.fragment.selections

import com.lanbetor.graphql.type.Grant
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object PointTransactionSelections {
  /**
   * This has the same shape as the nested grant selection in GrantTransactionSelections:
   * __typename plus a fragment limited to type "grant". It is declared before __root so that it is
   * built first.
   */
  private val __grant: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), CompiledFragment.Builder(
      typeCondition = "grant",
      possibleTypes = listOf("grant")
    ).selections(GrantSelections.__root).build())

  /**
   * Unlike GrantTransactionSelections, grant here carries notNull, and no id, amount, status or
   * network is selected.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "type",
    type = transactionTypeEnum_enum.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "updatedAt",
    type = Timestamptz.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "grant",
    type = Grant.type.notNull()
  ).selections(__grant).build()
  )
}
