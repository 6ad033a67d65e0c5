/*
 * Describes one GraphQL mutation that sends an email address and reads back whether the request
 * succeeded. The Apollo runtime takes the operation text, identifier and name from this class. It
 * writes the email property as the only variable through the variables adapter, and parses the
 * response with the response adapter into Data, whose nested RequestPersonalData holds a single
 * success flag.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.RequestUserDataMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.RequestUserDataMutation_VariablesAdapter
import com.lanbetor.graphql.selections.RequestUserDataMutationSelections
import com.lanbetor.graphql.type.Mutation_root

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class RequestUserDataMutation(
    val email: String
) : Mutation<RequestUserDataMutation.Data> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) = RequestUserDataMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Wraps the Data adapter as an object adapter; false means the response is read without
     * buffering.
     */
    override fun adapter(): Adapter<Data> =
        RequestUserDataMutation_ResponseAdapter.Data.obj(false)

    // Root "data" field of the mutation root type with the generated selections.
    override fun rootField(): CompiledField {
        val type = Mutation_root.type
        val selections = RequestUserDataMutationSelections.__root
        return CompiledField.Builder("data", type).condition(emptyList()).arguments(emptyList()).selections(selections).build()
    }

    /**
     * requestPersonalData is nullable, so a response without errors can still carry no success
     * flag.
     */
    data class Data(
        val requestPersonalData: RequestPersonalData?
    ) : Mutation.Data

    data class RequestPersonalData(
        val success: Boolean
    )

    companion object {

        const val OPERATION_ID: String =
            "f8bc7e8a049da0b0cd48ac931f6a08fdfb33d3245deeb78eefe68061c35c4a8a"

        const val OPERATION_NAME: String = "RequestUserData"

        /**
         * The dollar signs are escaped so Kotlin keeps $email literally instead of interpolating
         * it, and String! requires the email to be non-null.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation RequestUserData(\$email: String!) { requestPersonalData(email: \$email) { success } }"
    }
}
