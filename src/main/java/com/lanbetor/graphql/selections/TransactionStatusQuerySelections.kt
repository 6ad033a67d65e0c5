/*
 * Describes a query that looks up a transaction's status by id. It filters the transaction root
 * field on transactionId _eq the transactionId variable and selects only the non-null status enum.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object TransactionStatusQuerySelections {
  private val transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = transactionStatusEnum_enum.type.notNull()
    ).build()
  )

  /**
   * The result is a non-null list, not a single object, so an unmatched id yields an empty list
   * and callers must take the first element themselves.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "transaction",
    type = Transaction.type.notNull().list().notNull()
  ).arguments(listOf(CompiledArgument("where", mapOf<String, Any?>("transactionId" to mapOf<String, Any?>("_eq" to
      CompiledVariable("transactionId")))))
  ).selections(transaction).build())
}
