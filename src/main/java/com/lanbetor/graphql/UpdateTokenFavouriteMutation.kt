/*
 * Describes a GraphQL mutation that marks or unmarks a token as a favourite and reads back a
 * success flag, shaped for the Apollo Kotlin runtime. The operation text, id and name come from
 * the companion constants. Both variables are written through the variables adapter, and replies
 * are parsed by the response adapter into Data and SetIsFavourite.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.UpdateTokenFavouriteMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.UpdateTokenFavouriteMutation_VariablesAdapter
import com.lanbetor.graphql.selections.UpdateTokenFavouriteMutationSelections

/**
 * token is sent under the input field symbol, as the document shows, while isFavourite keeps its
 * own name.
 */
data class UpdateTokenFavouriteMutation(val token: String, val isFavourite: Boolean) : com.apollographql.apollo3.api.Mutation<UpdateTokenFavouriteMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = UpdateTokenFavouriteMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ) = UpdateTokenFavouriteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * rootField hands the runtime the selection tree for this operation, rooted at a field named
     * data of type Mutation_root.
     */
    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lanbetor.graphql.type.Mutation_root.type
    )
        .selections(selections = UpdateTokenFavouriteMutationSelections.__root)
        .build()

    /**
     * Unlike update_user in the sibling mutations, setIsFavourite and its success flag are typed
     * non-null here.
     */
    data class Data(
        val setIsFavourite: SetIsFavourite,
    ) : com.apollographql.apollo3.api.Mutation.Data

    data class SetIsFavourite(
        val success: Boolean,
    )

    companion object {
        const val OPERATION_ID: String =
            "5499db9d095cfc98e92aa59829b735ec9e5c2d4d4b595112b2f9d65bc92f71b7"
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateTokenFavourite(${'$'}token: String!, ${'$'}isFavourite: Boolean!) { setIsFavourite(input: { isFavourite: ${'$'}isFavourite symbol: ${'$'}token } ) { success } }"
        const val OPERATION_NAME: String = "UpdateTokenFavourite"
    }
}
