package com.lanbetor.graphql.selections

import airdrops.AirdropsModuleFactory
import androidx.fragment.app.d1_2
import androidx.fragment.app.e1_2
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Token
import com.lanbetor.graphql.type.Transaction
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import country.EnabledCountryMapper
import fields.FieldLists
import k7.h_2
import k7.i_2
import k7.k_2

/** Type-safe selections for the GraphQL schema. */
public object LastPendingTransactionForTokenQuerySelections {
  /**
   * Only the token symbol is read. Declared first because object properties initialize top to
   * bottom and the list below reads this value; placed later, it would still be null there.
   */
  private val toTokenExpanded: List<CompiledSelection> = FieldLists.fieldSelection(
    "symbol",
    d1_2.c(GraphQLString, "symbol", "name", "type"),
    emptyList(),
    emptyList(),
    emptyList(),
  )

  /**
   * The root filter compares tokenSymbol with both tokenExpanded and toTokenExpanded, so a pending
   * transaction on either side qualifies. Limit 1 with createdAt descending keeps only the newest.
   */
  private val transaction: List<CompiledSelection> = listOf(
    i_2("amountUsd", e1_2.e(GraphQLString, "amountUsd", "name", "type"), emptyList(), emptyList(), emptyList()),
    i_2("type", k_2.b(transactionTypeEnum_enum.type), emptyList(), emptyList(), emptyList()),
    i_2("subtype", transactionTypeEnum_enum.type, emptyList(), emptyList(), emptyList()),
    i_2("toTokenExpanded", Token.type, emptyList(), emptyList(), toTokenExpanded),
    i_2("transactionId", e1_2.e(GraphQLString, "transactionId", "name", "type"), emptyList(), emptyList(), emptyList()),
  )

  // Arguments: limit, order_by and the pending-transaction filter for the token symbol and user.
  public val __root: List<CompiledSelection> = FieldLists.fieldSelection(
    "transaction",
    k_2.b(k_2.a(k_2.b(Transaction.type))),
    AirdropsModuleFactory.emptyConditions(),
    listOf(
      *arrayOf(
        h_2(1),
        h_2(listOf(mapOf("createdAt" to "desc"))),
        h_2(
          mapOf(
            "_and" to listOf(
              EnabledCountryMapper.conditionMap("_eq", "pending", "status"),
              mapOf(
                "_or" to listOf(
                  mapOf("tokenExpanded" to mapOf("symbol" to mapOf("_eq" to g2.a_2("tokenSymbol")))),
                  mapOf("toTokenExpanded" to mapOf("symbol" to mapOf("_eq" to g2.a_2("tokenSymbol")))),
                ),
              ),
              mapOf("fromUserId" to mapOf("_eq" to g2.a_2("userId"))),
            ),
          ),
        ),
      ),
    ),
    transaction,
  )
}
