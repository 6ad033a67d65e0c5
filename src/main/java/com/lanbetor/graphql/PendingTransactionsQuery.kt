/*
 * Defines a variable-free Apollo query that lists transactions whose status is pending, ordered by
 * createdAt with the newest first, and selects only each transaction's id and status. Because it
 * holds no state, equality depends on class alone, and serializeVariables writes nothing. The
 * response adapter builds Data from the reply, and rootField exposes the selection set under
 * Query_root.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.PendingTransactionsQuery_ResponseAdapter
import com.lanbetor.graphql.selections.PendingTransactionsQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.transactionStatusEnum_enum

class PendingTransactionsQuery : Query<PendingTransactionsQuery.Data> {
  /**
   * With no properties, any two instances are interchangeable, so equality compares only the
   * runtime class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == PendingTransactionsQuery::class

  /**
   * Hashing the class keeps hashCode consistent with equals, because every equal instance returns
   * the same value.
   */
  override fun hashCode(): Int = PendingTransactionsQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = PendingTransactionsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = Query_root.type
      )
      .selections(selections = PendingTransactionsQuerySelections.__root)
      .build()

  data class Data(
    val transaction: List<Transaction>,
  ) : Query.Data

  /**
   * transactionId may be null, while status is always present.
   */
  data class Transaction(
    val transactionId: kotlin.String?,
    val status: transactionStatusEnum_enum,
  )

  companion object {
    const val OPERATION_ID: kotlin.String =
        "2dce7d69eff38fab2cdeb700d2f4ba126c2e28d214757cc9e9a56104ac09adc1"

    const val OPERATION_NAME: kotlin.String = "PendingTransactionsQuery"

    /**
     * The filter matches the pending enum literal written into the document, and with descending
     * order the first element is the most recently created.
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() =
        """query PendingTransactionsQuery { transaction(order_by: [{ createdAt: desc } ], where: { status: { _eq: pending }  } ) { transactionId status } }"""
  }
}
