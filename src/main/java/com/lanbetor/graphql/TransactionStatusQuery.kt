/*
 * Describes a GraphQL query for the Apollo Kotlin runtime that asks for the status of transaction
 * records whose transactionId equals the given value. The runtime reads id, document and name to
 * send the request and calls serializeVariables to write transactionId. It then decodes the reply
 * through adapter() into Data, a list of Transaction entries that each carry one status enum
 * value.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.TransactionStatusQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.TransactionStatusQuery_VariablesAdapter
import com.lanbetor.graphql.selections.TransactionStatusQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.transactionStatusEnum_enum

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj


/**
 * As a data class, two queries built with the same transactionId are equal and hash alike.
 */
data class TransactionStatusQuery(
  val transactionId: String
) : Query<TransactionStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    TransactionStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      TransactionStatusQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val rootField = CompiledField.Builder(
      name = "data",
      type = Query_root.type
    ).selections(TransactionStatusQuerySelections.__root).build()

    return rootField
  }

  data class Data(
    val transaction: List<Transaction>
  ) : Query.Data

  data class Transaction(
    val status: transactionStatusEnum_enum
  )

  companion object {
    const val OPERATION_ID: String =
        "ed2676c798f351c786eca2c811d75605a6de595b6ab0a290b5731c8a3804f544"
    const val OPERATION_NAME: String = "TransactionStatusQuery"
    /**
     * The backslash-escaped dollar signs keep $transactionId as literal text in the query instead
     * of a Kotlin string template. The where filter can match any number of rows, so
     * Data.transaction may be empty or hold several entries.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query TransactionStatusQuery(\$transactionId: String!) { transaction(where: { transactionId: { _eq: \$transactionId }  } ) { status } }"
  }
}
