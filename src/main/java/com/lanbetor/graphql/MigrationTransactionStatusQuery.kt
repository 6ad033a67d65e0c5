/*
 * Defines a GraphQL query that finds transactions whose transactionId equals the given id and
 * reads each one's status and bridge flag. Apollo takes the operation's name, document and id from
 * the companion constants. It writes transactionId through serializeVariables(), parses the reply
 * with adapter(), and walks the field tree returned by rootField().
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.MigrationTransactionStatusQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.MigrationTransactionStatusQuery_VariablesAdapter
import com.lanbetor.graphql.selections.MigrationTransactionStatusQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.transactionStatusEnum_enum

data class MigrationTransactionStatusQuery(val transactionId: String) : Query<MigrationTransactionStatusQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      MigrationTransactionStatusQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = MigrationTransactionStatusQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val _field = CompiledField.Builder(
            name = "data",
            type = Query_root.type
        ).selections(
            selections = MigrationTransactionStatusQuerySelections.__root
        ).build()
    return _field
  }

  /**
   * isBridgeSuccess is nullable, so callers must handle null separately from false, while status
   * is always present.
   */
  data class Transaction(
    val status: transactionStatusEnum_enum,
    val isBridgeSuccess: Boolean?
  )

  /**
   * The where filter can match zero, one or several rows, so the result is a list, and an empty
   * list means no transaction had that id.
   */
  data class Data(
    val transaction: List<Transaction>
  ) : Query.Data

  companion object {
    /**
     * The _eq comparison inside where does the filtering on the server, and ${'$'} keeps the
     * variable name out of Kotlin string templating.
     */
    val OPERATION_DOCUMENT: String
      get() = "query MigrationTransactionStatusQuery(${'$'}transactionId: String!) { transaction(where: { transactionId: { _eq: ${'$'}transactionId }  } ) { status isBridgeSuccess } }"
    
    const val OPERATION_ID: String = "c9b990eb616cc63272eb7eb8e17a1b90b2449294a593d5c2f802de1cece00b5e"
    
    const val OPERATION_NAME: String = "MigrationTransactionStatusQuery"
  }
}
