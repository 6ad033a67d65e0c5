/*
 * Describes a fixed GraphQL query for the last price of the token balances that getWalletBalances
 * returns for the WLD token, in the form an Apollo Kotlin client runs. The client sends the
 * document or its id and reads the JSON reply through the response adapter into the nested Data
 * classes. rootField walks the selections under "data". Nothing varies between instances, so
 * equality, hashing and variable writing are trivial.
 */
package com.lanbetor.graphql


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.lanbetor.graphql.adapter.GetWalletBalancesWordlcoinLastPriceQuery_ResponseAdapter
import com.lanbetor.graphql.selections.GetWalletBalancesWordlcoinLastPriceQuerySelections
import com.lanbetor.graphql.type.Query_root

class GetWalletBalancesWordlcoinLastPriceQuery : Query<GetWalletBalancesWordlcoinLastPriceQuery.Data> {
    // Every instance is equal, as the query takes no variables.
    override fun equals(other: Any?): Boolean =
        other != null && other::class == GetWalletBalancesWordlcoinLastPriceQuery::class

    /**
     * Agrees with equals: every instance shares the class hash, so all instances collapse to one
     * key in a hash map or set.
     */
    override fun hashCode(): Int = GetWalletBalancesWordlcoinLastPriceQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Writes nothing, because the token filter is a literal inside the document rather than a
     * variable.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    override fun adapter(): Adapter<GetWalletBalancesWordlcoinLastPriceQuery.Data> =
        GetWalletBalancesWordlcoinLastPriceQuery_ResponseAdapter.Data.obj()

    // Builds the "data" root field of type Query_root with the generated selections.
    @Suppress("DuplicatedCode")
    override fun rootField(): CompiledField {
        val type: ObjectType = Query_root.type
        val arguments = emptyList<Any?>()
        val condition = emptyList<Any?>()
        emptyList<Any?>()
        val selections: List<CompiledSelection> = GetWalletBalancesWordlcoinLastPriceQuerySelections.__root
        return CompiledField.Builder("data", type).selections(selections).build()
    }

    /**
     * Every level is nullable, so reading a price needs null checks on getWalletBalances,
     * tokenBalances, each list element, price and lastPrice in turn.
     */
    data class Data(
        val getWalletBalances: GetWalletBalances?,
    ) : Query.Data

    data class GetWalletBalances(
        val tokenBalances: List<TokenBalance?>?,
    )

    data class TokenBalance(
        val price: Price?,
    )

    data class Price(
        val lastPrice: String?,
    )

    companion object {
        const val OPERATION_ID = "825f2d7fb34d325c61c03eb663190e8b67db71ef64e537f423bace3333d26d26"

        /**
         * This is a getter, so the string is rebuilt on each read. Its field nesting mirrors Data,
         * GetWalletBalances, TokenBalance and Price.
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
