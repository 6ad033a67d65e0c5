/*
 * Describes a GraphQL query listing transactions whose type is polygonToOptimismMigration and
 * whose status is anything but failed, returning each one's bridge flag, status and id. The filter
 * is written into the document, so the query takes no variables, every instance is equal, and
 * serializeVariables writes nothing. Responses are parsed by adapter() into Data and Transaction,
 * with rootField() supplying the compiled selections.
 */
package com.lanbetor.graphql


import com.lanbetor.graphql.adapter.OptimismMigrationTransactionsQuery_ResponseAdapter
import com.lanbetor.graphql.selections.OptimismMigrationTransactionsQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.transactionStatusEnum_enum


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj


class OptimismMigrationTransactionsQuery : Query<OptimismMigrationTransactionsQuery.Data> {
    /**
     * The list type is non-null, so when no transactions match, the result is an empty list rather
     * than null.
     */
    data class Data(
        val transaction: List<Transaction>,
    ) : Query.Data

    /**
     * status is non-null and, given the filter in the document, is never failed; isBridgeSuccess
     * and transactionId are nullable and need checking.
     */
    data class Transaction(
        val isBridgeSuccess: Boolean?,
        val status: transactionStatusEnum_enum,
        val transactionId: String?,
    )

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = OptimismMigrationTransactionsQuery_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) { }

    override fun equals(other: Any?): Boolean = other != null && other::class == OptimismMigrationTransactionsQuery::class

    override fun hashCode(): Int = OptimismMigrationTransactionsQuery::class.hashCode()

    // Root "data" field of Query_root carrying this operation's selections.
    override fun rootField(): CompiledField {
        val type = Query_root.type
        val selections = OptimismMigrationTransactionsQuerySelections.__root
        return CompiledField.Builder("data", type).selections(selections).build()
    }

    companion object {
        /**
         * Editing the where clause changes which transactions come back; OPERATION_ID is a
         * separate constant and is not derived from this text here.
         */
        val OPERATION_DOCUMENT: String
            get() = "query OptimismMigrationTransactions { transaction(where: { _and: [{ type: { _eq: polygonToOptimismMigration }  } ,{ status: { _neq: failed }  } ] } ) { isBridgeSuccess status transactionId } }"

        const val OPERATION_ID: String = "f653ec63c3ac701c670c2efbfd9159985b30fc5406159c35ff94129b6cdb1c62"

        const val OPERATION_NAME: String = "OptimismMigrationTransactions"
    }
}
