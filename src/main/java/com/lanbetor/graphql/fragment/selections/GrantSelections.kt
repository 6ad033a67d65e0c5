/*
 * Lists, as a flat set of Apollo compiled selections, the fields the Grant fragment reads from a
 * grant and their declared types. No field nests further selections, so every entry passes three
 * empty lists. The fields dateStart and dateEnd use the Timestamptz scalar rather than
 * GraphQLString, so their Kotlin form depends on how that scalar is mapped, not on this list.
 */
package com.lanbetor.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

import com.lanbetor.graphql.type.GraphQLInt
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz

object GrantSelections {
    /**
     * The fields grantId, dateStart, dateEnd, amount and amountToken are declared non-null. The
     * four claiming and reservation counters and type are nullable, so code reading them has to
     * allow for null. Both amount and amountToken are typed as String, not as numbers.
     */
    val __root: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField(
            name = "grantId",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "dateStart",
            type = Timestamptz.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "dateEnd",
            type = Timestamptz.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "amount",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "amountToken",
            type = GraphQLString.type.notNull(),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "totalPureClaimings",
            type = GraphQLInt.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "totalReservedClaimings",
            type = GraphQLInt.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "totalReservations",
            type = GraphQLInt.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "maxReservations",
            type = GraphQLInt.type,
            emptyList(),
            emptyList(),
            emptyList()
        ),
        CompiledField(
            name = "type",
            type = GraphQLString.type,
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
}
