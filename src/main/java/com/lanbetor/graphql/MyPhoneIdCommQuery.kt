package com.lanbetor.graphql

import androidx.activity.e_2

import com.lanbetor.graphql.adapter.MyPhoneIdCommQuery_ResponseAdapter
import com.lanbetor.graphql.selections.MyPhoneIdCommQuerySelections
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

class MyPhoneIdCommQuery : Query<MyPhoneIdCommQuery.Data> {
    data class Data(
        val me: Me?,
    ) : c0_2.a_2

    /**
     * success is always set; error, errorCode and phoneIdComm may each be null.
     */
    data class Me(
        val success: Boolean,
        val error: String?,
        val errorCode: UserErrorCode?,
        val phoneIdComm: String?,
    )

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = Adapters.c(MyPhoneIdCommQuery_ResponseAdapter.Data, false)

    /**
     * Left empty because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) { }

    /**
     * Any two instances compare equal because the operation has no variables, so nothing
     * distinguishes one request from another.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == MyPhoneIdCommQuery::class

    /**
     * Every instance shares the class hash, which matches equals treating all instances as the
     * same.
     */
    override fun hashCode(): Int = MyPhoneIdCommQuery::class.hashCode()

    // Root "data" field of Query_root carrying this operation's selections.
    fun rootField(): CompiledField {
        val type = LegacyHelpers.fieldType(Query_root.Companion, "data", "name", "type")
        val selections = MyPhoneIdCommQuerySelections.__root
        return e_2.c(selections, "selections", "data", type, emptyList(), emptyList(), selections)
    }

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "query MyPhoneIdComm { me { success error errorCode phoneIdComm } }"

        const val OPERATION_ID: String = "e5e6478dbbad54346147505724132ec46bf60c9c7d45c9bc58a1ac3bfc48710d"

        const val OPERATION_NAME: String = "MyPhoneIdComm"
    }
}
