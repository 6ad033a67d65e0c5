package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz

/**
 * Field list for the grant fragment. Every entry is a scalar, so each nested-selection list is
 * empty.
 */
object GrantSelections {
    /**
     * dateStart and dateEnd use the custom Timestamptz scalar and are always present. The four
     * counters are nullable Int, so a missing value arrives as null, not zero.
     */
    val __root: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "grantId",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "dateStart",
            type = Timestamptz.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "dateEnd",
            type = Timestamptz.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "amount",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "amountToken",
            type = GraphQLString.type.notNull(),
        ).build(),
        CompiledField.Builder(
            name = "totalPureClaimings",
            type = GraphQLInt.type,
        ).build(),
        CompiledField.Builder(
            name = "totalReservedClaimings",
            type = GraphQLInt.type,
        ).build(),
        CompiledField.Builder(
            name = "totalReservations",
            type = GraphQLInt.type,
        ).build(),
        CompiledField.Builder(
            name = "maxReservations",
            type = GraphQLInt.type,
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = GraphQLString.type,
        ).build()
    )
}
