/*
 * Builds a GraphQL query that returns up to limit transactions, newest first by createdAt. The
 * client reads id, document and name to identify it, and calls serializeVariables to send limit.
 * It calls adapter to parse the JSON response into Data and uses rootField for the compiled
 * selection tree.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.TokenTransactionsActivityQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.TokenTransactionsActivityQuery_VariablesAdapter
import com.lanbetor.graphql.fragment.TransactionBody
import com.lanbetor.graphql.selections.TokenTransactionsActivityQuerySelections
import com.lanbetor.graphql.type.Query_root

data class TokenTransactionsActivityQuery(
    val limit: Int,
) : Query<TokenTransactionsActivityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters
  ) {
    // limit is written as the Int! variable $limit with no range check here, so any Int, including
    // zero or negative, reaches the server as given.
    TokenTransactionsActivityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      TokenTransactionsActivityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  ).selections(TokenTransactionsActivityQuerySelections.__root).build()

  /**
   * transaction is non-null, so an empty result arrives as an empty list. Each entry keeps
   * __typename next to its TransactionBody fragment data.
   */
  data class Data(
    val transaction: List<Transaction>,
  ) : Query.Data

  data class Transaction(
    val __typename: String,
    val transactionBody: TransactionBody,
  )

  companion object {
    const val OPERATION_ID: String =
        "694e6b8f7fb606795df594949a737db25b33a65b5ad836219f005003c5e653b4"

    val OPERATION_DOCUMENT: String
      get() = "query TokenTransactionsActivityQuery(${'$'}limit: Int!) { transaction(limit: ${'$'}limit, order_by: [{ createdAt: desc } ]) { __typename ...TransactionBody } }  fragment TransactionTokenInfo on token { name decimals symbol iconHexa iconHexaV2 primary }  fragment TransactionBody on transaction { id amount toTokenAmount amountUsd createdAt fee fromWalletAddress toWalletAddress status transactionHash type subtype fromUserId toUserId network tokenExpanded { __typename ...TransactionTokenInfo } toTokenExpanded { __typename ...TransactionTokenInfo } }"

    const val OPERATION_NAME: String = "TokenTransactionsActivityQuery"
  }
}
