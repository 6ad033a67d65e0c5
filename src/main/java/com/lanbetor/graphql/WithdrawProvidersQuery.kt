/*
 * Describes a variable-free GraphQL query that lists withdraw providers and the data classes its
 * response is read into. The Apollo runtime sends the text from document() under name() and id(),
 * reads the JSON reply through adapter() into Data, and uses rootField() to know which fields the
 * query selects.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.WithdrawProvidersQuery_ResponseAdapter
import com.lanbetor.graphql.selections.WithdrawProvidersQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.withdrawProviderEnum_enum

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class WithdrawProvidersQuery : Query<WithdrawProvidersQuery.Data> {
    data class Data(
        val withdrawProvider: List<WithdrawProvider>
    ) : Query.Data

    data class WithdrawProvider(
        val iconUrl: String,
        val id: Any,
        val instructionsUrl: String?,
        val isSupported: Boolean,
        val isFeatured: Boolean,
        val name: String,
        val type: withdrawProviderEnum_enum
    )

    override fun adapter(): Adapter<Data> = WithdrawProvidersQuery_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Equality and hash depend only on the class because the query has no variables, so any two
     * instances describe the same request.
     */
    override fun equals(other: Any?): Boolean = other!=null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField {
        // Root field "data" typed as the query root, selecting the generated root selections
        val type = Query_root.type
        val selections = WithdrawProvidersQuerySelections.__root
        // No conditions or arguments are attached, matching the argument-free query text.
        return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
    }

    /**
     * Left empty because the query declares no variables to write.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    companion object {
        const val OPERATION_ID = "ee062d6f0f124cb712ebb55fd87cebc77f6f6c14f5ad5ac3e299257037ddef20"
        /**
         * Must stay in step with the WithdrawProvider fields.
         */
        val OPERATION_DOCUMENT: String
            get() = "query WithdrawProviders { withdrawProvider { iconUrl id instructionsUrl isSupported isFeatured name type } }"
        const val OPERATION_NAME = "WithdrawProviders"
    }
}
