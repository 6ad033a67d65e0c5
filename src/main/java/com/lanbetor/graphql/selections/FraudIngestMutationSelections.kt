/*
 * Field tree for the fraud ingest mutation. feIngest takes one input object built from five
 * variables and returns a non-null result whose only selected field is fraudId.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object FraudIngestMutationSelections {
    /**
     * fraudId has no notNull, so the non-null output object may still hold a null fraudId.
     */
    private val feIngest = listOf(
        CompiledField.Builder(
            name = "fraudId",
            type = GraphQLString.type
        ).build()
    )

    /**
     * Each input key is bound to the variable of the same name, and those values are resolved from
     * the operation at run time. Adding an input field therefore means adding both a map entry
     * here and a matching variable.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "feIngest",
            type = com.lanbetor.graphql.type.IngestOutput.type.notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "input",
                    value = mapOf(
                        "mutation" to CompiledVariable("mutation"),
                        "pushNotificationToken" to CompiledVariable("pushNotificationToken"),
                        "pushNotificationProvider" to CompiledVariable("pushNotificationProvider"),
                        "visitorId" to CompiledVariable("visitorId"),
                        "payload" to CompiledVariable("payload")
                    )
                ).build()
            )
        )
            .selections(feIngest)
            .build()
    )
}
