/*
 * Describes the selection set for a query that reads two lists in one request, transaction and
 * transactionVestingPoints, each filtered to rows whose type is vestingV2 or vestingV2Reserve.
 * Each list item selects __typename plus a type-conditioned fragment whose fields come from
 * GrantTransactionSelections or PointTransactionSelections. __root is the entry point the query
 * reads.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.fragment.selections.GrantTransactionSelections
import com.lanbetor.graphql.fragment.selections.PointTransactionSelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.TransactionVestingPoints

public object AllGrantAndPointTransactionsQuerySelections {
  /**
   * Items of the transaction list: __typename is selected next to the fragment so the response
   * reader can match the object against the fragment's type condition before applying the grant
   * fields; the transactionVestingPoints list below follows the same pattern with the point
   * fields.
   */
  private val __transaction = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "transaction",
      possibleTypes = listOf("transaction")
    )
      .selections(GrantTransactionSelections.__root)
      .build()
  )

  private val __transactionVestingPoints = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
      .build(),
    CompiledFragment.Builder(
      typeCondition = "transactionVestingPoints",
      possibleTypes = listOf("transactionVestingPoints")
    )
      .selections(PointTransactionSelections.__root)
      .build()
  )

  /**
   * Both fields carry the same where value, an _or of two _eq tests on type, so a row matches if
   * its type equals either string; editing one filter without the other makes the two lists cover
   * different sets of rows.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = Transaction.type.notNull().list().notNull()
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "where",
        value = mapOf("_or" to listOf(mapOf("type" to mapOf("_eq" to "vestingV2")), mapOf("type" to mapOf("_eq" to "vestingV2Reserve"))))
      ).build()))
      .selections(__transaction)
      .build(),
    CompiledField.Builder(
      name = "transactionVestingPoints",
      type = TransactionVestingPoints.type.notNull().list().notNull()
    )
      .arguments(listOf(CompiledArgument.Builder(
        name = "where",
        value = mapOf("_or" to listOf(mapOf("type" to mapOf("_eq" to "vestingV2")), mapOf("type" to mapOf("_eq" to "vestingV2Reserve"))))
      ).build()))
      .selections(__transactionVestingPoints)
      .build()
  )
}
