/*
 * Field tree for the airdrop enrollment mutation. The non-null enrollDrop field receives an input
 * object whose dropId comes from the dropId variable, and it reads back only a non-null success
 * flag.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.GraphQLBoolean
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object EnrollToAirdropMutationSelections {
    private val enrollDrop = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * The input argument is an inline map rather than a single variable, so each input field is
     * its own map entry bound to a variable of the same name.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "enrollDrop",
            type = com.lanbetor.graphql.type.EnrollDropOutput.type.notNull()
        ).arguments(listOf(CompiledArgument.Builder(name = "input", value = mapOf("dropId" to CompiledVariable("dropId"))).build()))
            .selections(enrollDrop)
            .build()
    )
}
