package com.lanbetor.graphql

import androidx.activity.e_2
import com.apollographql.apollo3.api.CompiledSelection
import com.lanbetor.graphql.adapter.GetWalletBalancesWordlcoinLastPriceQuery_ResponseAdapter
import com.lanbetor.graphql.selections.GetWalletBalancesWordlcoinLastPriceQuerySelections
import com.lanbetor.graphql.type.Query_root
import k7.b0_2
import k7.b_2
import k7.c0_2
import k7.d_2
import k7.g0_2
import k7.i_2
import k7.o_2

/**
 * The document hardcodes the token "WLD" in the input, so the query declares no variables and
 * every call selects the same field path.
 */
class GetWalletBalancesWordlcoinLastPriceQuery : g0_2<GetWalletBalancesWordlcoinLastPriceQuery.Data> {
    // Every instance is equal, as the query takes no variables.
    override fun equals(other: Any?): Boolean =
        other != null && other::class == GetWalletBalancesWordlcoinLastPriceQuery::class

    override fun hashCode(): Int = GetWalletBalancesWordlcoinLastPriceQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because the document declares no variables; nothing is written to writer.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun serializeVariables(
        writer: o7.g_2,
        customScalarAdapters: o_2,
    ) {
    }

    override fun adapter(): b_2<GetWalletBalancesWordlcoinLastPriceQuery.Data> =
        d_2.c(GetWalletBalancesWordlcoinLastPriceQuery_ResponseAdapter.Data, false)

    // Builds the "data" root field of type Query_root with the generated selections.
    @Suppress("DuplicatedCode")
    override fun rootField(): i_2 {
        val type: b0_2 = Query_root.type
        val arguments = emptyList<Any?>()
        val condition = emptyList<Any?>()
        emptyList<Any?>()
        val selections: List<CompiledSelection> = GetWalletBalancesWordlcoinLastPriceQuerySelections.__root
        return e_2.c(selections, "selections", "data", type, arguments, condition, selections)
    }

    /**
     * Every level is nullable, so reading a price needs a null check at getWalletBalances,
     * tokenBalances, price and lastPrice.
     */
    data class Data(
        val getWalletBalances: GetWalletBalances?,
    ) : c0_2.a_2

    data class GetWalletBalances(
        val tokenBalances: List<TokenBalance>?,
    )

    data class TokenBalance(
        val price: Price?,
    )

    /**
     * lastPrice is kept as a String; it is not parsed to a number here.
     */
    data class Price(
        val lastPrice: String?,
    )

    companion object {
        const val OPERATION_ID = "825f2d7fb34d325c61c03eb663190e8b67db71ef64e537f423bace3333d26d26"

        /**
         * Each piece ends with a space so tokens stay separate after concatenation, and the braces
         * must stay balanced.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetWalletBalancesWordlcoinLastPrice { " +
                    "getWalletBalances(input: { token: \"WLD\" } ) { " +
                    "tokenBalances { " +
                    "price { " +
                    "lastPrice " +
                    "} " +
                    "} " +
                    "} " +
                    "}"

        const val OPERATION_NAME: String = "GetWalletBalancesWordlcoinLastPrice"
    }
}
