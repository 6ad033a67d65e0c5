/*
 * Defines the ClearImages GraphQL mutation for the Apollo Kotlin client. The constants identify
 * the operation, and adapter() turns the JSON reply into Data. rootField() exposes the same field
 * tree as compiled selections. The mutation takes no arguments and yields one non-null clearImages
 * object with a single success flag.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.ClearImagesMutation_ResponseAdapter
import com.lanbetor.graphql.selections.ClearImagesMutationSelections
import com.lanbetor.graphql.type.Mutation_root

class ClearImagesMutation : Mutation<ClearImagesMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * Left empty because the document declares no variables, so there is nothing to write.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = ClearImagesMutation_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as Mutation_root. Its selections list the same fields as
     * OPERATION_DOCUMENT, here clearImages.success.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Mutation_root.type
    )
        .selections(selections = ClearImagesMutationSelections.__root)
        .build()

    // The operation has no variables, so all instances are equal.
    override fun equals(other: Any?): Boolean = other != null && other::class == ClearImagesMutation::class

    /**
     * Hashing the class gives every instance the same hash, which keeps hashCode consistent with
     * the class-based equals.
     */
    override fun hashCode(): Int = ClearImagesMutation::class.hashCode()

    data class Data(
        val clearImages: ClearImages,
    ) : Mutation.Data

    data class ClearImages(
        val success: Boolean,
    )

    companion object {
        const val OPERATION_ID: String = "159c4672cf7bf2a456aca32bccdbd0b5353b17e7efe2fd04d8b5ee7fe79719e7"

        val OPERATION_DOCUMENT: String
            get() = "mutation ClearImages { clearImages { success } }"

        const val OPERATION_NAME: String = "ClearImages"
    }
}
