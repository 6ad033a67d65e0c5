/*
 * Describes, as Apollo compiled selections, the field tree of a transactions query. The query
 * returns a paged, newest-first list of transaction records with three transaction types filtered
 * out. Each record carries its __typename plus the fields of the shared transaction body fragment.
 * rootSelections nests transactionSelections, so the inner list is declared first and is
 * initialised before use. __root exposes the outer list.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.fragment.selections.TransactionBodySelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction

@Suppress(
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER",
  "UNUSED_PARAMETER",
  "unused",
  "WeakerAccess",
)
public object TransactionsActivityQuerySelections {
  /**
   * __typename is requested as non-null so each record's type can be checked against the
   * fragment's type condition. The fragment adds its fields only when that type is "transaction",
   * its sole possible type.
   */
  private val transactionSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "transaction",
          possibleTypes = listOf("transaction")
      )
      .selections(
          selections = TransactionBodySelections.__root
      )
      .build()
  )

  /**
   * limit and offset come from operation variables, while ordering and filtering are fixed.
   * Records are sorted by createdAt descending, and the _and filter keeps only those whose type
   * differs from all three listed values. Both the list and its items are non-null.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "transaction",
          type = Transaction.type.notNull().list().notNull()
      )
      .arguments(listOf(
          CompiledArgument("limit", CompiledVariable("limit")),
          CompiledArgument("offset", CompiledVariable("offset")),
          CompiledArgument("order_by", listOf(mapOf("createdAt" to "desc"))),
          CompiledArgument("where", mapOf("_and" to listOf(mapOf("type" to mapOf("_neq" to "vestingV2Reserve")), mapOf("type" to mapOf("_neq" to "polygonToOptimismMigration")), mapOf("type" to mapOf("_neq" to "approval")))))
      ))
      .selections(transactionSelections)
      .build()
  )

  public val __root: List<CompiledSelection>
    get() = rootSelections
}
