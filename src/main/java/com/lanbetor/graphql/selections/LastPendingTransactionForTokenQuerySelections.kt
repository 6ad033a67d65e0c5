/*
 * Describes, as static Apollo selection data, a query for the newest pending transaction sent by a
 * user that involves a given token symbol, and the fields read from it. The token symbol may match
 * either tokenExpanded or toTokenExpanded. With limit 1 and createdAt descending, two matching
 * pending rows yield only the later one, and no match yields an empty list. The lists build
 * bottom-up: toTokenExpanded feeds transaction, which feeds __root. Each must stay declared above
 * its user, since object properties initialize in source order.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Token
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionTypeEnum_enum

/** Type-safe selections for the GraphQL schema. */
public object LastPendingTransactionForTokenQuerySelections {
  /**
   * Only the non-null symbol is read from the destination token, though the token object itself
   * may still be null.
   */
  private val toTokenExpanded: List<CompiledSelection> = listOf(CompiledField(
    "symbol",
    GraphQLString.type.notNull(),
    emptyList(),
    emptyList(),
    emptyList(),
  ))

  /**
   * Of these five fields only type is non-null, so amountUsd, subtype, transactionId or the nested
   * token can come back null.
   */
  private val transaction: List<CompiledSelection> = listOf(
    CompiledField.Builder("amountUsd", GraphQLString.type).build(),
    CompiledField.Builder("type", transactionTypeEnum_enum.type.notNull()).build(),
    CompiledField.Builder("subtype", transactionTypeEnum_enum.type).build(),
    CompiledField.Builder("toTokenExpanded", Token.type).selections(toTokenExpanded).build(),
    CompiledField.Builder("transactionId", GraphQLString.type).build(),
  )

  // Arguments: limit, order_by and the pending-transaction filter for the token symbol and user.
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    "transaction",
    Transaction.type.notNull().list().notNull(),
  ).arguments(
      listOf(
        CompiledArgument.Builder("limit", 1).build(),
        CompiledArgument.Builder("order_by", listOf(mapOf("createdAt" to "desc"))).build(),
        CompiledArgument.Builder("where",
          mapOf(
            "_and" to listOf(
              mapOf("status" to mapOf("_eq" to "pending")),
              mapOf(
                "_or" to listOf(
                  mapOf("tokenExpanded" to mapOf("symbol" to mapOf("_eq" to CompiledVariable("tokenSymbol")))),
                  mapOf("toTokenExpanded" to mapOf("symbol" to mapOf("_eq" to CompiledVariable("tokenSymbol")))),
                ),
              ),
              mapOf("fromUserId" to mapOf("_eq" to CompiledVariable("userId"))),
            ),
          ),
        ).build(),
      ),
  ).selections(transaction).build())
}
