/*
 * Declares the selection for a query that lists withdraw providers, reading seven fields for each
 * provider and passing no arguments. Only instructionsUrl lacks notNull(), so it is the one field
 * that may come back null. id is a Uuid and type is a withdrawProviderEnum_enum value.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Uuid
import com.lanbetor.graphql.type.WithdrawProvider
import com.lanbetor.graphql.type.withdrawProviderEnum_enum

object WithdrawProvidersQuerySelections {
  // Field arguments: name, type, condition, arguments, selections
  private val withdrawProvider: List<CompiledSelection> = listOf(
    CompiledField(
      "iconUrl",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "id",
      Uuid.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "instructionsUrl",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "isSupported",
      GraphQLBoolean.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "isFeatured",
      GraphQLBoolean.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "name",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledField(
      "type",
      withdrawProviderEnum_enum.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    )
  )

  /**
   * The provider list is requested with no arguments or filter. Its type is notNull() around list()
   * around notNull(). This must stay below withdrawProvider so that list is assigned first.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField(
      "withdrawProvider",
      WithdrawProvider.type.notNull().list().notNull(),
      emptyList(),
      emptyList(),
      withdrawProvider
    )
  )

  /**
   * Exposes root directly, so every read returns the same list.
   */
  public val __root: List<CompiledSelection>
    get() = root
}
