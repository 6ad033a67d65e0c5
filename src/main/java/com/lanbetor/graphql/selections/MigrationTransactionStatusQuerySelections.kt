/*
 * Describes a query that looks up transactions by transactionId and reads their status and bridge
 * outcome.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledArgument

/** Type-safe selections for the GraphQL schema. */
public object MigrationTransactionStatusQuerySelections {
  /**
   * status is a required enum, while isBridgeSuccess may be null.
   */
  private val transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder("status", transactionStatusEnum_enum.type.notNull()).build(),
    CompiledField.Builder("isBridgeSuccess", GraphQLBoolean.type).build(),
  )

  /**
   * No limit is set, so the non-null list can be empty when no row matches or hold several entries
   * if ids repeat. Callers picking one entry must handle both cases.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("transaction", Transaction.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder("where",
      mapOf("transactionId" to mapOf("_eq" to CompiledVariable("transactionId"))),
    ).build())).selections(transaction).build())
}
