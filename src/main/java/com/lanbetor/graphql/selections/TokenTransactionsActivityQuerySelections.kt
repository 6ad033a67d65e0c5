package com.lanbetor.graphql.selections

import com.lanbetor.graphql.fragment.selections.TransactionBodySelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction
import compiled.CompiledArgument
import compiled.CompiledField
import compiled.InlineFragment
import compiled.list
import compiled.nonNull
import com.apollographql.apollo3.api.CompiledSelection
import variable.CompiledVariable

object TokenTransactionsActivityQuerySelections {
  private val transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.nonNull()
    ).build(), 
    InlineFragment.Builder(
      typeCondition = "transaction",
      possibleTypes = listOf("transaction")
    ).selections(TransactionBodySelections.__root).build()
  )

  /**
   * Results are always sorted by createdAt descending, so limit keeps the newest transactions. The
   * sort is a literal rather than a variable, so callers cannot change it.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "transaction",
    type = Transaction.type.nonNull().list().nonNull()
  ).arguments(listOf(
    CompiledArgument("limit", CompiledVariable("limit")),
    CompiledArgument("order_by", listOf(mapOf<String, Any?>("createdAt" to "desc")))
  )).selections(transaction).build())
}
