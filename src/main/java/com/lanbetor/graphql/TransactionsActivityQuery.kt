/*
 * Describes a paged GraphQL query for the Apollo Kotlin runtime that returns transactions newest
 * first by createdAt and leaves out three transaction types. serializeVariables writes limit and
 * offset as variables. adapter() decodes the reply into Data, where each Transaction keeps its
 * __typename and the fields of the TransactionBody fragment.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.TransactionsActivityQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.TransactionsActivityQuery_VariablesAdapter
import com.lanbetor.graphql.fragment.TransactionBody
import com.lanbetor.graphql.selections.TransactionsActivityQuerySelections
import com.lanbetor.graphql.type.Query_root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj


/**
 * limit caps how many rows come back, and offset skips rows from the newest end. For example,
 * limit 20 with offset 40 skips the 40 newest matching rows and returns up to the next 20.
 */
data class TransactionsActivityQuery(
  val limit: Int,
  val offset: Int
) : Query<TransactionsActivityQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    TransactionsActivityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      TransactionsActivityQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val rootField = CompiledField.Builder(
      name = "data",
      type = Query_root.type
    ).selections(TransactionsActivityQuerySelections.__root).build()

    return rootField
  }

  data class Data(
    val transaction: List<Transaction>
  ) : Query.Data

  data class Transaction(
    val __typename: String,
    val transactionBody: TransactionBody
  )

  companion object {
    const val OPERATION_ID: String =
        "17cc22e80b0e47602d1b81db3389d788920fc59b856fa31efce1c6153425ea40"
    const val OPERATION_NAME: String = "TransactionsActivityQuery"
    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign, and trimMargin strips the
     * indentation up to the leading bar. Both fragment definitions follow the query because the
     * query spreads TransactionBody, which in turn spreads TransactionTokenInfo for both token
     * fields.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """
        |query TransactionsActivityQuery(${'$'}limit: Int!, ${'$'}offset: Int!) { transaction(limit: ${'$'}limit, offset: ${'$'}offset, order_by: [{ createdAt: desc } ], where: { _and: [{ type: { _neq: vestingV2Reserve }  } ,{ type: { _neq: polygonToOptimismMigration }  } ,{ type: { _neq: approval }  } ] } ) { __typename ...TransactionBody } }  fragment TransactionTokenInfo on token { name decimals symbol iconHexa iconHexaV2 primary }  fragment TransactionBody on transaction { id amount toTokenAmount amountUsd createdAt fee fromWalletAddress toWalletAddress status transactionHash type subtype fromUserId toUserId network tokenExpanded { __typename ...TransactionTokenInfo } toTokenExpanded { __typename ...TransactionTokenInfo } }
        """.trimMargin()
  }
}
