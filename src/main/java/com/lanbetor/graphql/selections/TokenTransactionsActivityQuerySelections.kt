/*
 * Describes a query for recent transactions: one transaction root field, capped by the limit
 * variable and ordered by createdAt descending. The fields of each item are supplied by the shared
 * TransactionBody fragment selections.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.fragment.selections.TransactionBodySelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledFragment

object TokenTransactionsActivityQuerySelections {
  /**
   * __typename lets the fragment's transaction type condition be matched against each returned
   * item.
   */
  private val transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "transaction",
      possibleTypes = listOf("transaction")
    ).selections(TransactionBodySelections.__root).build()
  )

  /**
   * The ordering is a literal, not a variable, so newest-first cannot be changed per call; with
   * limit 5 the list holds at most the five newest transactions.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "transaction",
    type = Transaction.type.notNull().list().notNull()
  ).arguments(listOf(
    CompiledArgument("limit", CompiledVariable("limit")),
    CompiledArgument("order_by", listOf(mapOf<String, Any?>("createdAt" to "desc")))
  )).selections(transaction).build())
}
