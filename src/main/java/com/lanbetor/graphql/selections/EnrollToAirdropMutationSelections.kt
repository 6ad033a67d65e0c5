package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.GraphQLBoolean
import graphqlapi.CompiledArgument
import graphqlapi.CompiledField
import graphqlapi.notNull
import com.apollographql.apollo3.api.CompiledSelection
import graphqlvariable.CompiledVariable

object EnrollToAirdropMutationSelections {
    private val enrollDrop = listOf(
        CompiledField.Builder(
            name = "success",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    /**
     * dropId is sent inside an input object rather than as a direct argument; it is bound to the
     * operation variable dropId, which the operation must declare.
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
