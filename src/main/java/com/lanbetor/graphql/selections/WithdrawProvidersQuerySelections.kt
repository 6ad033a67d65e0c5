package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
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
    CompiledField.Builder(
      "iconUrl",
      GraphQLString.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "id",
      Uuid.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "instructionsUrl",
      GraphQLString.type,
    ).build(),
    CompiledField.Builder(
      "isSupported",
      GraphQLBoolean.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "isFeatured",
      GraphQLBoolean.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "name",
      GraphQLString.type.notNull(),
    ).build(),
    CompiledField.Builder(
      "type",
      withdrawProviderEnum_enum.type.notNull(),
    ).build()
  )

  /**
   * The provider list is requested with no arguments or filter. Its type is notNull() around list()
   * around notNull(). This must stay below withdrawProvider so that list is assigned first.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "withdrawProvider",
      WithdrawProvider.type.notNull().list().notNull(),
    ).selections(withdrawProvider).build()
  )

  public val __root: List<CompiledSelection>
    get() = root
}
