/*
 * Defines a GraphQL query with no variables that fetches an address, its total USD amount and a
 * list of token balances. Each balance is read through the BalanceFields fragment. The response
 * adapter builds Data, then AlchemyGetBalances, then a TokenBalance list in which each entry pairs
 * a __typename with its fragment data. Because the query holds no state, equality and hashing
 * depend only on the class.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.EoaWalletTokensQuery_ResponseAdapter
import com.lanbetor.graphql.fragment.BalanceFields
import com.lanbetor.graphql.selections.EoaWalletTokensQuerySelections
import com.lanbetor.graphql.type.Query_root

class EoaWalletTokensQuery : Query<EoaWalletTokensQuery.Data> {

    companion object {
        const val OPERATION_ID: String =
            "b894b8b7d05ab5cfff84a8ba24f1ded799c1bf1167f1fffc1309e39d690dafcb"
        const val OPERATION_NAME: String = "EoaWalletTokensQuery"
        /**
         * The document carries the query and the BalanceFields fragment definition together.
         * forceCacheInvalidation is fixed to true in the text, so every instance sends the same
         * request.
         */
        val OPERATION_DOCUMENT: String =
            "query EoaWalletTokensQuery { alchemyGetBalances(forceCacheInvalidation: true) { address totalAmountInUSD tokenBalances { __typename ...BalanceFields } } }  fragment BalanceFields on tokenBalance { address amountInUSD amountRaw amount decimals isAvailable meta { name symbol icon iconHexa cover primaryColor primaryColor2 secondaryColor secondaryColor2 description } price { lastPrice priceChangePercent } }"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    // This query has no variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = EoaWalletTokensQuery_ResponseAdapter.Data.obj(
        false
    )

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data", type = Query_root.type
        ).selections(
            EoaWalletTokensQuerySelections.__root
        ).build()
    }

    /**
     * With no fields, any two EoaWalletTokensQuery instances are equal, and hashCode uses the
     * class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * alchemyGetBalances is nullable, and so are tokenBalances and each of its entries, so callers
     * must check at all three levels.
     */
    data class Data(
        /**
         * Get Balances
         */
        val alchemyGetBalances: AlchemyGetBalances?
    ) : Query.Data

    /**
     * Alchemy Balance
     */
    data class AlchemyGetBalances(
        val address: String,
        val totalAmountInUSD: String,
        val tokenBalances: List<TokenBalance?>?
    )

    /**
     * __typename comes from the explicit selection beside the fragment spread, and balanceFields
     * holds the fields that BalanceFields selects on tokenBalance.
     */
    data class TokenBalance(
        val __typename: String,
        val balanceFields: BalanceFields
    )
}
