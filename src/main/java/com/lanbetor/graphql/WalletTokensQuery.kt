/*
 * Describes a GraphQL query that asks for one wallet's balances on a chosen network. The network
 * enum is the only variable, and serializeVariables writes it. The reply is parsed by adapter()
 * into Data, whose token list carries each entry's __typename beside the BalanceFields fragment
 * data. The document passes forceCacheInvalidation: true as a literal, so every request sends it
 * whatever the input.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.WalletTokensQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.WalletTokensQuery_VariablesAdapter
import com.lanbetor.graphql.fragment.BalanceFields
import com.lanbetor.graphql.type.NetworkEnum
import com.lanbetor.graphql.type.Query_root
import com.apollographql.apollo3.api.CompiledField

data class WalletTokensQuery(
    val network: NetworkEnum
) : com.apollographql.apollo3.api.Query<WalletTokensQuery.Data> {
    /**
     * Object adapter over the Data response adapter, with its buffered flag false.
     */
    override fun adapter(): com.apollographql.apollo3.api.Adapter<Data> =
        WalletTokensQuery_ResponseAdapter.Data.obj(
            false
        )

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun serializeVariables(
        writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters
    ) {
        // Writes network as the $network variable, which the document declares non-null.
        WalletTokensQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Field tree rooted at "data" on Query_root, with selections for the balances and fragment
     * fields.
     */
    @com.apollographql.apollo3.annotations.ApolloInternal
    override fun rootField(): com.apollographql.apollo3.api.CompiledField =
        com.apollographql.apollo3.api.CompiledField.Builder(
            "data",
            Query_root.type
        ).selections(com.lanbetor.graphql.selections.WalletTokensQuerySelections.__root).build()

    /**
     * getWalletBalances is nullable, so a reply may carry no balances object at all.
     */
    data class Data(
        val getWalletBalances: GetWalletBalances?
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * totalAmountInUSD arrives as a String, not a number. tokenBalances has two levels of
     * nullability: the list may be null, and a present list may hold null entries, e.g. [null, b],
     * so both need checks before reading b.
     */
    data class GetWalletBalances(
        val address: String,
        val totalAmountInUSD: String,
        val tokenBalances: List<TokenBalance?>?
    )

    /**
     * Pairs the entry's __typename with balanceFields, which holds the fragment's selection shown
     * in OPERATION_DOCUMENT: amounts, decimals, availability, meta and price.
     */
    data class TokenBalance(
        val __typename: String,
        val balanceFields: BalanceFields
    )

    companion object {
        const val OPERATION_ID: String =
            "826533b6d0755794f603ae3b0f9f1470dea82eb7cbbe60ecd0504ca9607a37e6"

        /**
         * The minimized GraphQL document being sent to the server.
         * The un-minimized version is:
         *
         * query WalletTokensQuery($network: NetworkEnum!)
         * {
         *   getWalletBalances(forceCacheInvalidation: true, input: { network: $network } )
         *   {
         *     address
         *     totalAmountInUSD
         *     tokenBalances
         *     {
         *       __typename
         *       ... BalanceFields
         *     }
         *   }
         * }
         * fragment BalanceFields on tokenBalance
         * {
         *   address
         *   amountInUSD
         *   amountRaw
         *   amount
         *   decimals
         *   isAvailable
         *   meta
         *   {
         *     name
         *     symbol
         *     icon
         *     iconHexa
         *     cover
         *     primaryColor
         *     primaryColor2
         *     secondaryColor
         *     secondaryColor2
         *     description
         *   }
         *   price
         *   {
         *     lastPrice
         *     priceChangePercent
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String
            get() = "query WalletTokensQuery(\$network: NetworkEnum!) { getWalletBalances(forceCacheInvalidation: true, input: { network: \$network } ) { address totalAmountInUSD tokenBalances { __typename ...BalanceFields } } }  fragment BalanceFields on tokenBalance { address amountInUSD amountRaw amount decimals isAvailable meta { name symbol icon iconHexa cover primaryColor primaryColor2 secondaryColor secondaryColor2 description } price { lastPrice priceChangePercent } }"

        /**
         * Returned by name(); it matches the operation name inside OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "WalletTokensQuery"
    }
}
