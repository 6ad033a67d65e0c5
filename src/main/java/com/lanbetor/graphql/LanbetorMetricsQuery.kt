/*
 * Defines a GraphQL query with no variables that fetches four metric lists in one request. Two
 * lists are current metrics and two are historical ones, each filtered by a metric type. The
 * historical lists are ordered newest date first. Apollo reads the operation's id, name and
 * document text from the companion constants. The generated response adapter parses the reply into
 * Data, whose four lists match the aliased fields in OPERATION_DOCUMENT.
 */
package com.lanbetor.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.lanbetor.graphql.adapter.LanbetorMetricsQuery_ResponseAdapter
import com.lanbetor.graphql.fragment.CurrentMetric
import com.lanbetor.graphql.fragment.HistoricalMetric
import com.lanbetor.graphql.type.Query_root

class LanbetorMetricsQuery : Query<LanbetorMetricsQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun name(): String = OPERATION_NAME
  override fun document(): String = OPERATION_DOCUMENT
  /**
   * obj(false) wraps the generated response adapter as an object adapter that does not buffer the
   * JSON first.
   */
  override fun adapter(): Adapter<Data> = LanbetorMetricsQuery_ResponseAdapter.Data.obj(false)
  /**
   * The selection tree is rooted at "data" of type Query_root and must match the fields in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Query_root.type
  ).selections(selections = com.lanbetor.graphql.selections.LanbetorMetricsQuerySelections.__root).build()
  /**
   * This is empty because the document declares no variables; any variable added to the query
   * would have to be written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * With no variables, every instance describes the same request, so equality depends on class
   * alone and hashCode agrees with it.
   */
  override fun equals(other: Any?): Boolean = (other != null && other::class == this::class)
  override fun hashCode(): Int = this::class.hashCode()
  /**
   * Each list holds the rows returned for the matching alias; for example, currentNetworkData
   * holds metricsCurrent rows whose type is NETWORK_STATS.
   */
  data class Data(
    val currentNetworkData: List<CurrentNetworkDatum>,
    val currentVerificationData: List<CurrentVerificationDatum>,
    val historicalNetworkData: List<HistoricalNetworkDatum>,
    val historicalVerificationData: List<HistoricalVerificationDatum>
  ) : Query.Data
  data class CurrentNetworkDatum(
    val __typename: String,
    val currentMetric: CurrentMetric
  )
  data class CurrentVerificationDatum(
    val __typename: String,
    val currentMetric: CurrentMetric
  )
  /**
   * These entries arrive sorted by date descending because of the order_by in the document.
   */
  data class HistoricalNetworkDatum(
    val __typename: String,
    val historicalMetric: HistoricalMetric
  )
  data class HistoricalVerificationDatum(
    val __typename: String,
    val historicalMetric: HistoricalMetric
  )
  companion object {
    const val OPERATION_ID: String = "aef2188cef7afe6e80503053e9a27f11519bad20ac28df784a51fe0ba0a4579f"

    const val OPERATION_NAME: String = "LanbetorMetricsQuery"

    /**
     * The CurrentMetric and HistoricalMetric fragments defined here are the values held in the
     * nested classes' currentMetric and historicalMetric fields.
     */
    val OPERATION_DOCUMENT: String
      get() = "query LanbetorMetricsQuery { currentNetworkData: metricsCurrent(where: { type: { _eq: NETWORK_STATS }  } ) { __typename ...CurrentMetric } currentVerificationData: metricsCurrent(where: { type: { _eq: VERIFICATIONS_BY_COUNTRIES_DAY }  } ) { __typename ...CurrentMetric } historicalNetworkData: metricsHistorical(where: { type: { _eq: NETWORK_STATS }  } , order_by: [{ date: desc } ]) { __typename ...HistoricalMetric } historicalVerificationData: metricsHistorical(where: { type: { _eq: VERIFICATIONS_BY_COUNTRIES_WEEK }  } , order_by: [{ date: desc } ]) { __typename ...HistoricalMetric } }  fragment CurrentMetric on metricsCurrent { name title value country changeRate type updatedAt }  fragment HistoricalMetric on metricsHistorical { name value date type }"
  }
}
