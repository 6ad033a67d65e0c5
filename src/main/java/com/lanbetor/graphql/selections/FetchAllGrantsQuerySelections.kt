/*
 * Field tree for a query that loads grant data in one request through five root fields:
 * transaction rows, transactionVestingPoints rows, vesting history amounts, the unfiltered grant
 * list, and welcome-grant details. Object lists that use a fragment also select __typename, and
 * they reuse field sets from GrantSelections, GrantTransactionSelections and
 * PointTransactionSelections. The query declares no variables, so every filter and sort order is a
 * literal in the arguments. Each root list and its items are marked non-null, so an empty result
 * arrives as an empty list rather than null.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.fragment.selections.GrantSelections
import com.lanbetor.graphql.fragment.selections.GrantTransactionSelections
import com.lanbetor.graphql.fragment.selections.PointTransactionSelections
import com.lanbetor.graphql.type.GraphQLBoolean
import com.lanbetor.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object FetchAllGrantsQuerySelections {
    /**
     * Item selection for transaction. __typename lets the runtime check the type condition before
     * it applies GrantTransactionSelections.
     */
    private val transaction = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "transaction",
            possibleTypes = listOf("transaction")
        ).selections(GrantTransactionSelections.__root)
            .build()
    )

    /**
     * Follows the same pattern as transaction, but the fragment is on transactionVestingPoints and
     * draws its fields from PointTransactionSelections.
     */
    private val transactionVestingPoints = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "transactionVestingPoints",
            possibleTypes = listOf("transactionVestingPoints")
        ).selections(PointTransactionSelections.__root)
            .build()
    )

    /**
     * Vesting history items use no fragment and select only their non-null amount string.
     */
    private val userVestingHistory = listOf(
        CompiledField.Builder(
            name = "amount",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * Grant items read their fields from the shared GrantSelections fragment, which
     * FetchCurrentGrantQuerySelections also uses, so changing that fragment affects both queries.
     */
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
     * Only canUserClaim is non-null. coolDownUntil and amount are nullable strings, so readers
     * must handle their absence.
     */
    private val detailsWelcomeGrant = listOf(
        CompiledField.Builder(
            name = "canUserClaim",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "coolDownUntil",
            type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
            name = "amount",
            type = GraphQLString.type
        ).build()
    )

    /**
     * order_by is a list of single-key maps, and updatedAt desc puts the most recently updated
     * rows first. The where clause keeps a row when its type equals any one of the three values
     * under _or. transaction and transactionVestingPoints each carry their own copy of this
     * filter, so editing one does not change the other. grant is sorted only by dateStart
     * descending and has no where filter.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "transaction",
            type = com.lanbetor.graphql.type.Transaction.type.notNull().list().notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "order_by",
                    value = listOf(mapOf("updatedAt" to "desc"))
                ).build(),
                CompiledArgument.Builder(
                    name = "where",
                    value = mapOf(
                        "_or" to listOf(
                            mapOf("type" to mapOf("_eq" to "vestingV2")),
                            mapOf("type" to mapOf("_eq" to "vestingV2Reserve")),
                            mapOf("type" to mapOf("_eq" to "welcomeGrant"))
                        )
                    )
                ).build()
            )
        )
            .selections(transaction)
            .build(),
        CompiledField.Builder(
            name = "transactionVestingPoints",
            type = com.lanbetor.graphql.type.TransactionVestingPoints.type.notNull().list().notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "order_by",
                    value = listOf(mapOf("updatedAt" to "desc"))
                ).build(),
                CompiledArgument.Builder(
                    name = "where",
                    value = mapOf(
                        "_or" to listOf(
                            mapOf("type" to mapOf("_eq" to "vestingV2")),
                            mapOf("type" to mapOf("_eq" to "vestingV2Reserve")),
                            mapOf("type" to mapOf("_eq" to "welcomeGrant"))
                        )
                    )
                ).build()
            )
        )
            .selections(transactionVestingPoints)
            .build(),
        CompiledField.Builder(
            name = "userVestingHistory",
            type = com.lanbetor.graphql.type.UserVestingHistory.type.notNull().list().notNull()
        ).selections(userVestingHistory)
            .build(),
        CompiledField.Builder(
            name = "grant",
            type = com.lanbetor.graphql.type.Grant.type.notNull().list().notNull()
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    name = "order_by",
                    value = listOf(mapOf("dateStart" to "desc"))
                ).build()
            )
        )
            .selections(grant)
            .build(),
        CompiledField.Builder(
            name = "detailsWelcomeGrant",
            type = com.lanbetor.graphql.type.DetailsWelcomeGrantOutput.type.notNull()
        ).selections(detailsWelcomeGrant)
            .build()
    )
}
