/*
 * Defines a GraphQL mutation that enrolls in a drop given its id and returns a success flag.
 * serializeVariables writes dropId through the variables adapter. The document wraps that variable
 * in an inline input object, and the response adapter builds Data from the reply. rootField
 * describes the same selection under the mutation root type.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.EnrollToAirdropMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.EnrollToAirdropMutation_VariablesAdapter
import com.lanbetor.graphql.selections.EnrollToAirdropMutationSelections
import com.lanbetor.graphql.type.Mutation_root

data class EnrollToAirdropMutation(
    val dropId: String
) : Mutation<EnrollToAirdropMutation.Data> {

    companion object {
        const val OPERATION_ID: String =
            "c11a2a38e7862c30e5ee45d5efde7006ebae2b0b39fac6a62bcabbfb165c6553"
        const val OPERATION_NAME: String = "EnrollToAirdrop"
        /**
         * dropId sits inside an input object literal written in the document, so the operation's
         * only variable stays a plain String.
         */
        val OPERATION_DOCUMENT: String =
            "mutation EnrollToAirdrop(\$dropId: String!) { enrollDrop(input: { dropId: \$dropId } ) { success } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passing this lets the adapter read dropId from this instance.
        EnrollToAirdropMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = EnrollToAirdropMutation_ResponseAdapter.Data.obj(
        false
    )

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data", type = Mutation_root.type
        ).selections(
            EnrollToAirdropMutationSelections.__root
        ).build()
    }

    /**
     * enrollDrop is non-null here, so a parsed Data always holds an EnrollDrop, and its success is
     * a non-null Boolean.
     */
    data class Data(val enrollDrop: EnrollDrop) : Mutation.Data

    /**
     * Drop enrollment response
     */
    data class EnrollDrop(
        val success: Boolean
    )
}
