package com.lanbetor.graphql

import androidx.activity.e_2

import com.lanbetor.graphql.adapter.OptimismMigrationTransactionsQuery_ResponseAdapter
import com.lanbetor.graphql.selections.OptimismMigrationTransactionsQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.transactionStatusEnum_enum

import app.storage.LegacyHelpers

import k7.Adapter
import k7.Adapters
import k7.CompiledField
import k7.CustomScalarAdapters
import k7.Query
import k7.c0_2

import o7.JsonWriter

class OptimismMigrationTransactionsQuery : Query<OptimismMigrationTransactionsQuery.Data> {
    /**
     * The list itself is non-null but may be empty, and any entry may be null.
     */
    data class Data(
        val transaction: List<Transaction?>,
    ) : c0_2.a_2

    /**
     * status is always set; isBridgeSuccess and transactionId may be null.
     */
    data class Transaction(
        val isBridgeSuccess: Boolean?,
        val status: transactionStatusEnum_enum,
        val transactionId: String?,
    )

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = Adapters.c(OptimismMigrationTransactionsQuery_ResponseAdapter.Data, false)

    /**
     * Nothing to write, as the where clause is a literal in the document.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) { }

    /**
     * With no variables, all instances are the same query and compare equal; hashCode below keeps
     * to that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == OptimismMigrationTransactionsQuery::class

    override fun hashCode(): Int = OptimismMigrationTransactionsQuery::class.hashCode()

    // Root "data" field of Query_root carrying this operation's selections.
    fun rootField(): CompiledField {
        val type = LegacyHelpers.fieldType(Query_root.Companion, "data", "name", "type")
        val selections = OptimismMigrationTransactionsQuerySelections.__root
        return e_2.c(selections, "selections", "data", type, emptyList(), emptyList(), selections)
    }

    companion object {
        /**
         * The filter is fixed in the text: only rows of type polygonToOptimismMigration whose
         * status is not failed come back, so callers never receive failed rows from this query.
         */
        val OPERATION_DOCUMENT: String
            get() = "query OptimismMigrationTransactions { transaction(where: { _and: [{ type: { _eq: polygonToOptimismMigration }  } ,{ status: { _neq: failed }  } ] } ) { isBridgeSuccess status transactionId } }"

        const val OPERATION_ID: String = "f653ec63c3ac701c670c2efbfd9159985b30fc5406159c35ff94129b6cdb1c62"

        const val OPERATION_NAME: String = "OptimismMigrationTransactions"
    }
}
