/*
 * Defines the ClearProfile GraphQL mutation for the Apollo Kotlin client, in the same shape as the
 * other clear mutations. The constants identify the operation, adapter() parses the reply into
 * Data, and rootField() gives the compiled selections. Unlike ClearImages, the clearProfile result
 * may itself be null. Besides the success flag, it can carry executedAt and requestId strings.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.ClearProfileMutation_ResponseAdapter
import com.lanbetor.graphql.selections.ClearProfileMutationSelections
import com.lanbetor.graphql.type.Mutation_root

class ClearProfileMutation : Mutation<ClearProfileMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Empty because the mutation takes no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = ClearProfileMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation_root.type
    )
        .selections(selections = ClearProfileMutationSelections.__root)
        .build()

    // The operation has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == ClearProfileMutation::class

    /**
     * One hash per class matches the class-based equals above, so all instances hash alike.
     */
    override fun hashCode(): Int = ClearProfileMutation::class.hashCode()

    /**
     * clearProfile is nullable, so callers must check it before reading success. executedAt and
     * requestId inside it are nullable as well.
     */
    data class Data(
        val clearProfile: ClearProfile?,
    ) : Mutation.Data

    data class ClearProfile(
        val success: Boolean,
        val executedAt: String?,
        val requestId: String?,
    )

    companion object {
        const val OPERATION_ID: String = "f247c2b3744fd7bcc9a7daa6af73b90bb2cfcaf1346ab9fe91af79777d63e676"

        val OPERATION_DOCUMENT: String
            get() = "mutation ClearProfile { clearProfile { success executedAt requestId } }"

        const val OPERATION_NAME: String = "ClearProfile"
    }
}
