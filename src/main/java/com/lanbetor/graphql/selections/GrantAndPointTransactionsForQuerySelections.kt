/*
 * Describes a query that fetches, in one request, the grant transactions and vesting-point
 * transactions for a grant id, each limited to types vestingV2 and vestingV2Reserve through an _or
 * inside _and. Each root field's objects are read through a fragment whose selections live in
 * another selections object. Changing that fragment changes this query's shape too.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.fragment.selections.GrantTransactionSelections
import com.lanbetor.graphql.fragment.selections.PointTransactionSelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.TransactionVestingPoints

public object GrantAndPointTransactionsForQuerySelections {
  /**
   * __typename is selected next to the inline fragment so Apollo can check the returned type
   * against the type condition before applying the fragment's fields.
   */
  private val __transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "transaction",
      possibleTypes = listOf(
          "transaction",
        )
    ).selections(GrantTransactionSelections.__root)
        .build())

  private val __transactionVestingPoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "transactionVestingPoints",
      possibleTypes = listOf(
          "transactionVestingPoints",
        )
    ).selections(PointTransactionSelections.__root)
        .build())

  /**
   * Both fields bind grantId to the same variable, so one value filters both lists. The
   * transaction field also drops rows whose status is failed. transactionVestingPoints has no
   * status condition and returns every status. Both lists are non-null with non-null elements but
   * may be empty.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "transaction",
      type = Transaction.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument("where", mapOf("_and" to listOf(
            mapOf("grantId" to mapOf("_eq" to CompiledVariable("grantId"))),
            mapOf("status" to mapOf("_neq" to "failed")),
            mapOf("_or" to listOf(
                mapOf("type" to mapOf("_eq" to "vestingV2")),
                mapOf("type" to mapOf("_eq" to "vestingV2Reserve"))
              ))
          ))),
      )).selections(__transaction).build(),
    CompiledField.Builder(
      name = "transactionVestingPoints",
      type = TransactionVestingPoints.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument("where", mapOf("_and" to listOf(
            mapOf("grantId" to mapOf("_eq" to CompiledVariable("grantId"))),
            mapOf("_or" to listOf(
                mapOf("type" to mapOf("_eq" to "vestingV2")),
                mapOf("type" to mapOf("_eq" to "vestingV2Reserve"))
              ))
          ))),
      )).selections(__transactionVestingPoints).build()
  )
}
