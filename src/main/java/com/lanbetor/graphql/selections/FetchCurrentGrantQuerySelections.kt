/*
 * Field tree for the current-grant query. It lists the grants whose time window contains the date
 * variable and selects each one through the shared GrantSelections fragment, with __typename
 * selected beside it. The single date variable feeds both bounds of the filter.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.fragment.selections.GrantSelections
import com.lanbetor.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object FetchCurrentGrantQuerySelections {
    private val grant = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "grant",
            possibleTypes = listOf("grant")
        ).selections(GrantSelections.__root)
            .build()
    )

    /**
     * _and requires both dateStart < date and dateEnd > date, and both comparisons are strict. For
     * a grant that starts at 10 and ends at 20, a date of 15 matches, but a date of 10 or 20 does
     * not. Several grants can match, or none, and the result comes back as an unordered list.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "grant",
            type = com.lanbetor.graphql.type.Grant.type.notNull().list().notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "where",
                    value = mapOf(
                        "_and" to listOf(
                            mapOf("dateStart" to mapOf("_lt" to CompiledVariable("date"))),
                            mapOf("dateEnd" to mapOf("_gt" to CompiledVariable("date")))
                        )
                    )
                ).build()
            )
        )
            .selections(grant)
            .build()
    )
}
