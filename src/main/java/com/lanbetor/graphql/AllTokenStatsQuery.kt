/*
 * Declares a GraphQL query that fetches one token's statistics for five periods in a single
 * request, using one aliased tokenStats field per period that all share the TokenStatsFields
 * fragment. The Operation overrides give the Apollo runtime the query text, name, id, a variables
 * writer and a response adapter. Variables come from the token property, and responses are parsed
 * into Data.
 */
package com.lanbetor.graphql

import com.lanbetor.graphql.adapter.AllTokenStatsQuery_ResponseAdapter
import com.lanbetor.graphql.adapter.AllTokenStatsQuery_VariablesAdapter
import com.lanbetor.graphql.fragment.TokenStatsFields
import com.lanbetor.graphql.selections.AllTokenStatsQuerySelections
import com.lanbetor.graphql.type.Query_root
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class AllTokenStatsQuery(
    val token: String,
) : Query<AllTokenStatsQuery.Data> {

    companion object {
        const val OPERATION_ID: String = "f45c525284b1cd3e362672568f1fd41cc585f0d04d0181f6125425cb6d3b5eb5"
        const val OPERATION_NAME: String = "AllTokenStatsQuery"
        /**
         * The backslash before $token keeps Kotlin from interpolating it, so the server receives
         * the GraphQL variable. The five aliases differ only in the period string, and their names
         * match Data's properties.
         */
        val OPERATION_DOCUMENT: String
            get() = "query AllTokenStatsQuery(\$token: String!) { statsHourly: tokenStats(input: { period: \"hourly\" token: \$token } ) { __typename ...TokenStatsFields } statsDaily: tokenStats(input: { period: \"daily\" token: \$token } ) { __typename ...TokenStatsFields } statsWeekly: tokenStats(input: { period: \"weekly\" token: \$token } ) { __typename ...TokenStatsFields } statsMonthly: tokenStats(input: { period: \"monthly\" token: \$token } ) { __typename ...TokenStatsFields } statsYearly: tokenStats(input: { period: \"yearly\" token: \$token } ) { __typename ...TokenStatsFields } }  fragment TokenStatsFields on TokenStats { history { priceInUsd timestamp } volume { percentage value } marketCap { value percentage } circulatingSupply currentPrice { percentChange value } }"
    }

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    /**
     * The response adapter turns the JSON response into Data, filling each alias into its matching
     * property.
     */
    override fun adapter(): Adapter<Data> = AllTokenStatsQuery_ResponseAdapter.Data.obj(false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the token property out as the $token variable, which the query declares non-null.
        AllTokenStatsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Describes the selection tree starting at Query_root under a field named data.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data",
        type = Query_root.type)
      .selections(selections = AllTokenStatsQuerySelections.__root)
      .build()

    /**
     * Each period is nullable on its own, so a null for one alias leaves the other periods intact.
     */
    data class Data(
        val statsHourly: StatsHourly?,
        val statsDaily: StatsDaily?,
        val statsWeekly: StatsWeekly?,
        val statsMonthly: StatsMonthly?,
        val statsYearly: StatsYearly?,
    ) : Query.Data

    /**
     * The five period classes have the same shape. __typename is selected alongside the fragment,
     * whose fields are held in tokenStatsFields.
     */
    data class StatsHourly(
        val __typename: String,
        val tokenStatsFields: TokenStatsFields,
    )

    data class StatsDaily(
        val __typename: String,
        val tokenStatsFields: TokenStatsFields,
    )

    data class StatsWeekly(
        val __typename: String,
        val tokenStatsFields: TokenStatsFields,
    )

    data class StatsMonthly(
        val __typename: String,
        val tokenStatsFields: TokenStatsFields,
    )

    data class StatsYearly(
        val __typename: String,
        val tokenStatsFields: TokenStatsFields,
    )
}
