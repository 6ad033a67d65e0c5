/*
 * Describes a GraphQL mutation that sets the language of the user whose id equals userId and
 * returns the stored language, in the form the Apollo Kotlin runtime uses. The companion constants
 * supply the operation text, id and name. The variables adapter writes locale and userId, and the
 * response adapter builds Data, Update_user and Returning from the reply JSON.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.UpdateUserLocaleMutation_ResponseAdapter
import com.lanbetor.graphql.adapter.UpdateUserLocaleMutation_VariablesAdapter
import com.lanbetor.graphql.selections.UpdateUserLocaleMutationSelections

/**
 * userId is typed Any because the document declares it as the uuid! scalar; how it is written
 * depends on the variables adapter and the customScalarAdapters passed to serializeVariables.
 */
data class UpdateUserLocaleMutation(val locale: String, val userId: Any) : com.apollographql.apollo3.api.Mutation<UpdateUserLocaleMutation.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> = UpdateUserLocaleMutation_ResponseAdapter.Data.obj()

    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    ) = UpdateUserLocaleMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun rootField(): com.apollographql.apollo3.api.CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
        name = "data",
        type = com.lanbetor.graphql.type.Mutation_root.type
    )
        .selections(selections = UpdateUserLocaleMutationSelections.__root)
        .build()

    /**
     * Both update_user and each entry's language are nullable, so callers must check them before
     * reading the new locale.
     */
    data class Data(
        val update_user: Update_user?,
    ) : com.apollographql.apollo3.api.Mutation.Data

    data class Update_user(
        val returning: List<Returning>,
    )

    data class Returning(
        val language: String?,
    )

    companion object {
        const val OPERATION_ID: String =
            "d92745f04a3640fde686897aa85e531c9c843bca2e8b47bab71cb2aa00487e5f"
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateUserLocale(${'$'}locale: String!, ${'$'}userId: uuid!) { update_user(_set: { language: ${'$'}locale } , where: { id: { _eq: ${'$'}userId }  } ) { returning { language } } }"
        const val OPERATION_NAME: String = "UpdateUserLocale"
    }
}
