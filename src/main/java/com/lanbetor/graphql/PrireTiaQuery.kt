/*
 * Describes one GraphQL query to Apollo: the document text, its name and id, how the three
 * constructor values are sent as variables, and how the reply is read. When sending, Apollo calls
 * serializeVariables, which hands the query to PrireTiaQuery_VariablesAdapter. The reply is parsed
 * by adapter() into Data, whose coinStatistics carries the TokenStatsFields fragment. rootField()
 * gives the compiled selection tree for the same query.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.PrireTiaQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.PrireTiaQuery_VariablesAdapter
import com.lanbetor.graphql.fragment.TokenStatsFields
import com.lanbetor.graphql.selections.PrireTiaQuerySelections
import com.lanbetor.graphql.type.NetworkEnum
import com.lanbetor.graphql.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One token's price statistics over one chart period ([interval] is the period name the stats
 * field takes, e.g. "daily") on [network]. The result is aliased coinStatistics.
 */
data class PrireTiaQuery(
    val address: String,
    val interval: String,
    val network: NetworkEnum,
) : Query<PrireTiaQuery.Data> {

    companion object {
        /** The SHA-256 of OPERATION_DOCUMENT; keep the two paired. */
        const val OPERATION_ID: String = "4f244d49f41ab7ba10de2f10a7c4825342b1a716787330dac7711e3d0258d7c3"
        const val OPERATION_NAME: String = "PrireTiaQuery"
        /**
         * The variables feed tokenStats' input: $address goes to token and $interval to period.
         * The alias makes the reply key coinStatistics, which the response adapter and
         * PrireTiaQuerySelections also expect, so a change here has to be made in all three.
         */
        val OPERATION_DOCUMENT: String
            get() = "query PrireTiaQuery(\$address: String!, \$interval: String!, \$network: NetworkEnum!) { coinStatistics: tokenStats(input: { period: \$interval token: \$address network: \$network } ) { __typename ...TokenStatsFields } }  fragment TokenStatsFields on TokenStats { history { priceInUsd timestamp } volume { percentage value } marketCap { value percentage } circulatingSupply currentPrice { percentChange value } }"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * obj(false) reads Data straight from the stream; only the nested CoinStatistics adapter is
     * buffered, because its fragment needs a rewind.
     */
    override fun adapter(): Adapter<Data> = PrireTiaQuery_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes name/value pairs only, so the caller must already have opened the surrounding
        // JSON object.
        PrireTiaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The root is a field named data of the query root type. Its selections come from
     * PrireTiaQuerySelections.__root and must match OPERATION_DOCUMENT.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
        type = Query_root.type)
      .selections(selections = PrireTiaQuerySelections.__root)
      .build()

    /** Null when the backend has no statistics for the token in that period. */
    data class Data(
        val coinStatistics: CoinStatistics?,
    ) : Query.Data

    /**
     * __typename must be present in the reply, and the fragment fields are read from the same JSON
     * object.
     */
    data class CoinStatistics(
        val __typename: String,
        val coinStatisticsFields: TokenStatsFields,
    )
}
