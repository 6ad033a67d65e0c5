/*
 * Describes a GraphQL query that maps a list of wallet addresses to phone number records. The
 * Apollo runtime reads the operation text, identifier and name from the companion constants. It
 * writes walletAddresses through the variables adapter and parses the reply with the response
 * adapter into Data. Each returned ResolveIntoPhoneNumber carries a status and may lack any of its
 * other fields.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.ResolveIntoPhoneNumbersQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.ResolveIntoPhoneNumbersQuery_VariablesAdapter
import com.lanbetor.graphql.selections.ResolveIntoPhoneNumbersQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.lanbetor.graphql.type.Status

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ResolveIntoPhoneNumbersQuery(
    val walletAddresses: List<String>
) : Query<ResolveIntoPhoneNumbersQuery.Data> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = ResolveIntoPhoneNumbersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Parses the whole response into Data; false means the object adapter reads it without
     * buffering.
     */
    override fun adapter(): Adapter<Data> =
        ResolveIntoPhoneNumbersQuery_ResponseAdapter.Data.obj(false)

    // Root "data" field of the query root type with the generated selections.
    override fun rootField(): CompiledField {
        val type = Query_root.type
        val selections = ResolveIntoPhoneNumbersQuerySelections.__root
        return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
    }

    /**
     * The result list is nullable, so callers must handle a missing list separately from an empty
     * one.
     */
    data class Data(
        val resolveIntoPhoneNumbers: List<ResolveIntoPhoneNumber>?
    ) : Query.Data

    /**
     * Only status is non-null, so a record may come back without the key, number or address it
     * describes.
     */
    data class ResolveIntoPhoneNumber(
        val publicKey: String?,
        val phoneNumber: String?,
        val status: Status,
        val walletAddress: String?
    )

    companion object {

        const val OPERATION_ID: String =
            "1f6e13447f21e8d94199baed629aa22a19ff5a17c82d56978495a85b165bb766"

        const val OPERATION_NAME: String = "ResolveIntoPhoneNumbers"

        /**
         * [String!]! matches List<String>: neither the list nor its elements may be null, though
         * an empty list is allowed.
         */
        val OPERATION_DOCUMENT: String
            get() = "query ResolveIntoPhoneNumbers(\$walletAddresses: [String!]!) { resolveIntoPhoneNumbers(walletAddresses: \$walletAddresses) { publicKey phoneNumber status walletAddress } }"
    }
}
