/*
 * Describes a query over transaction rows that keeps those whose type equals
 * polygonToOptimismMigration and whose status is not failed. For each row it reads the bridge
 * flag, status and transactionId. Both filter values are literals rather than CompiledVariable
 * entries, so the query takes no inputs.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledArgument
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum

/**
 * GraphQL selections
 */
object OptimismMigrationTransactionsQuerySelections {
  /**
   * status is the only non-null field here. isBridgeSuccess and transactionId may be null on any
   * returned row, so a null bridge flag must not be read as false.
   */
  private val __transaction: List<CompiledSelection> = listOf(
      CompiledField(
      "isBridgeSuccess",
      GraphQLBoolean.type,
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
      ),
      CompiledField(
      "transactionId",
      GraphQLString.type,
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  // where: type _eq polygonToOptimismMigration and status _neq failed
  val __root: List<CompiledSelection> = listOf(CompiledField(
      "transaction",
      Transaction.type.notNull().list().notNull(),
      emptyList(),
      listOf(CompiledArgument("where",
        mapOf(
          "_and" to listOf(
            mapOf("type" to mapOf("_eq" to "polygonToOptimismMigration")),
            mapOf("status" to mapOf("_neq" to "failed"))
          )
        ),
      )),
      __transaction
  ))
}
