package com.lanbetor.graphql

import androidx.activity.e_2

import com.lanbetor.graphql.adapter.MyIdCommQuery_ResponseAdapter
import com.lanbetor.graphql.selections.MyIdCommQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.UserErrorCode

import app.storage.LegacyHelpers

import k7.Adapter
import k7.Adapters
import k7.CompiledField
import k7.CustomScalarAdapters
import k7.Query
import k7.c0_2

import o7.JsonWriter

class MyIdCommQuery : Query<MyIdCommQuery.Data> {
    data class Data(
        val me: Me?,
    ) : c0_2.a_2

    /**
     * Only success is non-null; error, errorCode and idComm may each be null, so check them before
     * use.
     */
    data class Me(
        val success: Boolean,
        val error: String?,
        val errorCode: UserErrorCode?,
        val idComm: String?,
    )

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = Adapters.c(MyIdCommQuery_ResponseAdapter.Data, false)

    /**
     * Nothing is written because the operation takes no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) { }

    /**
     * The document declares no variables, so every instance describes the same request and any two
     * compare equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == MyIdCommQuery::class

    /**
     * Hashing the class keeps this consistent with equals: every instance yields the same value.
     */
    override fun hashCode(): Int = MyIdCommQuery::class.hashCode()

    // Root "data" field of Query_root carrying this operation's selections.
    fun rootField(): CompiledField {
        val type = LegacyHelpers.fieldType(Query_root.Companion, "data", "name", "type")
        val selections = MyIdCommQuerySelections.__root
        return e_2.c(selections, "selections", "data", type, emptyList(), emptyList(), selections)
    }

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query MyIdComm { me { success error errorCode idComm } }"

        const val OPERATION_ID: String = "55b2f17ee5995001045cdab09bd2e4a41ccb4356c3424ac816bcdd7b26d1d387"

        const val OPERATION_NAME: String = "MyIdComm"
    }
}
