/*
 * Lists, as Apollo compiled selections, the seven fields asked for on a current metric; none has a
 * sub-selection, arguments or alias, so the whole selection is one flat level.
 */
package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import com.lanbetor.graphql.type.GraphQLFloat
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz
import com.lanbetor.graphql.type.metricsEnum_enum


object CurrentMetricSelections {
    /**
     * Four fields are non-null: name, value, changeRate and updatedAt. value is carried as a
     * string, changeRate as a float and updatedAt as the schema's Timestamptz type, while type
     * uses metricsEnum_enum and may be null, like title and country.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "title", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "value", 
            type = GraphQLString.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "country", 
            type = GraphQLString.type
        ).build(), 
        CompiledField.Builder(
            name = "changeRate", 
            type = GraphQLFloat.type.notNull()
        ).build(), 
        CompiledField.Builder(
            name = "type", 
            type = metricsEnum_enum.type
        ).build(), 
        CompiledField.Builder(
            name = "updatedAt", 
            type = Timestamptz.type.notNull()
        ).build()
    )
}
