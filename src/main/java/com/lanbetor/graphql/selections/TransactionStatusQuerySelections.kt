package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import compiled.CompiledArgument
import compiled.CompiledField
import compiled.list
import compiled.nonNull
import com.apollographql.apollo3.api.CompiledSelection
import variable.CompiledVariable

object TransactionStatusQuerySelections {
  private val transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = transactionStatusEnum_enum.type.nonNull()
    ).build()
  )

  /**
   * Matches transactionId with _eq. The result is a list, empty when no transaction has that id,
   * so callers read the first entry if there is one.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "transaction",
    type = Transaction.type.nonNull().list().nonNull()
  ).arguments(listOf(CompiledArgument("where", mapOf<String, Any?>("transactionId" to mapOf<String, Any?>("_eq" to
      CompiledVariable("transactionId")))))
  ).selections(transaction).build())
}
