/*
 * Declares the Apollo compiled selection set for a grant-transaction fragment. It has five
 * required scalars, an optional network string and an optional nested grant object. The nested
 * grant's selections live in the private __grant list and are attached to the grant field in the
 * public __root list.
 */
package com.lanbetor.graphql.fragment.selections

import com.lanbetor.graphql.type.Grant
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz
import com.lanbetor.graphql.type.Uuid
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object GrantTransactionSelections {
  /**
   * This list is declared above __root because object properties are initialised top to bottom, so
   * it must exist before __root reads it. It asks for __typename so the nested object can be
   * matched against the fragment, which applies only to type "grant" and takes its fields from
   * GrantSelections.__root.
   */
  private val __grant: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "__typename",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
    typeCondition = "grant",
    possibleTypes = listOf("grant")
  ).selections(GrantSelections.__root).build())

  /**
   * Only network and grant lack notNull, so they may come back null. id, amount, type, status and
   * updatedAt must be present. amount is selected as a string, not a numeric type.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "id",
    type = Uuid.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "amount",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "type",
    type = transactionTypeEnum_enum.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "status",
    type = transactionStatusEnum_enum.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "updatedAt",
    type = Timestamptz.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "network",
    type = GraphQLString.type
  ).build(),
      CompiledField.Builder(
    name = "grant",
    type = Grant.type
  ).selections(__grant).build()
  )
}
