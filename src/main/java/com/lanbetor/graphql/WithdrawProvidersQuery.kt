package com.lanbetor.graphql

import androidx.activity.e_2

import app.storage.LegacyHelpers

import com.lanbetor.graphql.adapter.WithdrawProvidersQuery_ResponseAdapter
import com.lanbetor.graphql.selections.WithdrawProvidersQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.withdrawProviderEnum_enum

import k7.b_2
import k7.c0_2
import k7.d_2
import k7.g0_2
import k7.i_2
import k7.o_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import o7.g_2

class WithdrawProvidersQuery : Query<WithdrawProvidersQuery.Data> {
    data class Data(
        val withdrawProvider: List<WithdrawProvider>
    ) : Query.Data

    /**
     * Only instructionsUrl may be null; every other field must be present in each item.
     */
    data class WithdrawProvider(
        val iconUrl: String,
        val id: Any,
        val instructionsUrl: String?,
        val isSupported: Boolean,
        val isFeatured: Boolean,
        val name: String,
        val type: withdrawProviderEnum_enum
    )

    override fun adapter(): b_2<Data> = d_2.c(WithdrawProvidersQuery_ResponseAdapter.Data, false)

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Every instance is equal and hashes alike, since the query takes no variables and so carries
     * no state to compare.
     */
    override fun equals(other: Any?): Boolean = other!=null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): i_2 {
        // Root field "data" typed as the query root, selecting the generated root selections
        val type = LegacyHelpers.getQueryType(Query_root.Companion, "data", "name", "type")
        val selections = WithdrawProvidersQuerySelections.__root
        return e_2.c(selections, "selections", "data", type, emptyList(), emptyList(), selections)
    }

    /**
     * Left empty because the query declares no variables.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: o_2
    ) {
    }

    companion object {
        const val OPERATION_ID = "ee062d6f0f124cb712ebb55fd87cebc77f6f6c14f5ad5ac3e299257037ddef20"
        /**
         * The selected fields mirror WithdrawProvider's properties, so changing one means changing
         * the other and the generated adapter and selections.
         */
        val OPERATION_DOCUMENT: String
            get() = "query WithdrawProviders { withdrawProvider { iconUrl id instructionsUrl isSupported isFeatured name type } }"
        const val OPERATION_NAME = "WithdrawProviders"
    }
}
