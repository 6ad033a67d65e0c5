/*
 * Describes a query for transactions whose status equals the literal pending, sorted newest first
 * by createdAt, reading only each row's id and status. The root field is assembled with
 * CompiledField.Builder, which passes the arguments and the nested selections through chained
 * calls before build().
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum

/**
 * GraphQL selections
 */
object PendingTransactionsQuerySelections {
  /**
   * transactionId is nullable and status is non-null. Because the filter only lets pending rows
   * through, status repeats that value on each row.
   */
  private val __transaction: List<CompiledSelection> = listOf(
      CompiledField(
      "transactionId",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "status",
      transactionStatusEnum_enum.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  /**
   * order_by is a list of maps, so further sort keys could be appended after createdAt in priority
   * order. The result type is a non-null list of non-null rows.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("transaction", Transaction.type.notNull().list().notNull()).arguments(
        listOf(
          // order_by: createdAt desc
          CompiledArgument("order_by", listOf(
            mapOf(
              "createdAt" to "desc"
            )
          )),
          // where: status _eq pending
          CompiledArgument.Builder("where", mapOf(
            "status" to mapOf(
              "_eq" to "pending"
            )
          )).build()
        )
      ).selections(__transaction).build())
}
