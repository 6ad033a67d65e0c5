/*
 * Defines a GraphQL mutation that sends a phone number, plus an optional autocomplete flag, and
 * reads back a single success flag. The Apollo runtime gets the document, name and id from it. It
 * writes the variables through the variables adapter and parses the reply into Data through the
 * response adapter.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.RequestPhoneNumberVerificationTokenMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.RequestPhoneNumberVerificationTokenMutation_VariablesAdapter
import com.lanbetor.graphql.selections.RequestPhoneNumberVerificationTokenMutationSelections
import com.lanbetor.graphql.type.Mutation_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * hasAndroidAutocomplete defaults to Optional.Absent, which leaves the variable out of the
 * request. Optional.Present(null) sends an explicit null instead, which the nullable Boolean in
 * the document allows.
 */
data class RequestPhoneNumberVerificationTokenMutation(
    val phoneNumber: String,
    val hasAndroidAutocomplete: Optional<Boolean?> = Optional.Absent,
) : Mutation<RequestPhoneNumberVerificationTokenMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj() wraps the generated Data adapter so it reads a JSON object. Data declares
     * requestPhoneNumberVerificationToken as non-null, so a reply must carry that field.
     */
    override fun adapter(): Adapter<Data> = RequestPhoneNumberVerificationTokenMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        RequestPhoneNumberVerificationTokenMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Builds the top-level selection tree, rooted at the mutation type, that the runtime uses to
     * walk the response.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = Mutation_root.type
        )
            .selections(selections = RequestPhoneNumberVerificationTokenMutationSelections.__root)
            .build()

    data class Data(
        val requestPhoneNumberVerificationToken: RequestPhoneNumberVerificationToken
    ) : Mutation.Data

    data class RequestPhoneNumberVerificationToken(
        val success: Boolean
    )

    companion object {
        const val OPERATION_ID: String = "de9b15b27ef0b12cdbed60a4cd758d31776331a56f57541e3e06c7ddd1d76d46"
        const val OPERATION_NAME: String = "RequestPhoneNumberVerificationToken"

        val OPERATION_DOCUMENT: String
            get() = "mutation RequestPhoneNumberVerificationToken(\$phoneNumber: String!, \$hasAndroidAutocomplete: Boolean) { requestPhoneNumberVerificationToken(phoneNumber: \$phoneNumber, hasAndroidAutocomplete: \$hasAndroidAutocomplete) { success } }"
    }
}
