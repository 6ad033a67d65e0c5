package com.lanbetor.graphql.selections

import androidx.fragment.app.e1_2
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import compiled.CompiledArgument
import compiled.CompiledField
import compiled.CompiledTypes
import directives.DirectiveList
import app.installations.InstallationsComponent

/**
 * GraphQL selections
 */
object PendingTransactionsQuerySelections {
  /**
   * Must precede __root, which reads it while the object initialises. status is non-null, while
   * transactionId may not be.
   */
  private val __transaction: List<CompiledSelection> = listOf(
      CompiledField(
      "transactionId",
      e1_2.e(GraphQLString.Companion, "transactionId", "name", "type"),
      emptyList(),
      emptyList(),
      emptyList()
      ),
      CompiledField(
      "status",
      CompiledTypes.notNull(transactionStatusEnum_enum.type),
      emptyList(),
      emptyList(),
      emptyList()
      )
  )

  /**
   * Both arguments are fixed literals, so every request gets the same filter and order, with the
   * newest pending transaction first. The result list is non-null but may be empty.
   */
  val __root: List<CompiledSelection> = InstallationsComponent.fieldList(
      "transaction",
      CompiledTypes.notNull(CompiledTypes.list(CompiledTypes.notNull(Transaction.type))),
      DirectiveList.conditions(),
      listOf(
        *arrayOf(
          // order_by: createdAt desc
          CompiledArgument(listOf(
            mapOf(
              "createdAt" to "desc"
            )
          )),
          // where: status _eq pending
          CompiledArgument(mapOf(
            "status" to mapOf(
              "_eq" to "pending"
            )
          ))
        ),
      ),
      __transaction
  )
}
