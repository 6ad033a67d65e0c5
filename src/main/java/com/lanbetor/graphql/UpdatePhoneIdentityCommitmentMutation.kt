/*
 * Describes a GraphQL mutation that writes a phoneIdComm value to user records and reads it back,
 * in the shape the Apollo Kotlin runtime needs. The runtime takes the operation text, id and name
 * from the companion constants. It writes the one variable through the variables adapter and
 * parses the reply into the nested Data, Update_user and Returning classes through the response
 * adapter.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.UpdatePhoneIdentityCommitmentMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.UpdatePhoneIdentityCommitmentMutation_VariablesAdapter
import com.lanbetor.graphql.selections.UpdatePhoneIdentityCommitmentMutationSelections

/**
 * identityCommitment fills the non-null String! variable of the same name in OPERATION_DOCUMENT.
 */
data class UpdatePhoneIdentityCommitmentMutation(val identityCommitment: String) : com.apollographql.apollo3.api.Mutation<UpdatePhoneIdentityCommitmentMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = UpdatePhoneIdentityCommitmentMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ) = UpdatePhoneIdentityCommitmentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lanbetor.graphql.type.Mutation_root.type
    )
        .selections(selections = UpdatePhoneIdentityCommitmentMutationSelections.__root)
        .build()

    /**
     * update_user is nullable, so a reply with null there still maps to Data, and each Returning
     * entry may carry a null phoneIdComm.
     */
    data class Data(
        val update_user: Update_user?,
    ) : com.apollographql.apollo3.api.Mutation.Data

    data class Update_user(
        val returning: List<Returning>,
    )

    data class Returning(
        val phoneIdComm: String?,
    )

    companion object {
        const val OPERATION_ID: String =
            "1feb6fca59efa406cc377356dbe013d3fbecbdf90de3c89e81035fdf7b2cf82e"
        /**
         * ${'$'} inserts a literal dollar sign, so the text holds $identityCommitment as a GraphQL
         * variable instead of a Kotlin template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdatePhoneIdentityCommitment(${'$'}identityCommitment: String!) { update_user(_set: { phoneIdComm: ${'$'}identityCommitment } , where: {  } ) { returning { phoneIdComm } } }"
        const val OPERATION_NAME: String = "UpdatePhoneIdentityCommitment"
    }
}
