/*
 * Field tree for the wallet token balances query. The single root field selects an address, a USD
 * total and a nullable list of token balances. Each list item selects __typename plus a fragment
 * limited to tokenBalance, and that fragment takes its fields from BalanceFieldsSelections, so the
 * balance field set is shared rather than repeated here.
 */
package com.lanbetor.graphql.selections

import com.lanbetor.graphql.fragment.selections.BalanceFieldsSelections
import com.lanbetor.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object EoaWalletTokensQuerySelections {
    /**
     * __typename is selected next to the fragment so that the runtime can match each item against
     * possibleTypes before it applies the fragment's fields.
     */
    private val tokenBalances = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "tokenBalance",
            possibleTypes = listOf("tokenBalance")
        ).selections(BalanceFieldsSelections.__root)
            .build()
    )

    private val alchemyGetBalances = listOf(
        CompiledField.Builder(
            name = "address",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "totalAmountInUSD",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "tokenBalances",
            type = com.lanbetor.graphql.type.TokenBalance.type.list()
        ).selections(tokenBalances)
            .build()
    )

    /**
     * forceCacheInvalidation is a literal true, not a variable, so every run of this query sends
     * it and callers cannot turn it off.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "alchemyGetBalances",
            type = com.lanbetor.graphql.type.AlchemyGetBalancesOutput.type
        ).arguments(listOf(CompiledArgument.Builder(name = "forceCacheInvalidation", value = true).build()))
            .selections(alchemyGetBalances)
            .build()
    )
}
