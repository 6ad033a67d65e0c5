package com.lanbetor.graphql.selections

import app.locale.f_2
import com.apollographql.apollo3.api.CompiledArgument
import com.lanbetor.graphql.fragment.selections.CurrentMetricSelections
import com.lanbetor.graphql.fragment.selections.HistoricalMetricSelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MetricsCurrent
import com.lanbetor.graphql.type.MetricsHistorical
import k7.i_2
import k7.j_2
import k7.k_2

object LanbetorMetricsQuerySelections {
  // Field arguments: name, type, condition, arguments, selections
  // Fragment arguments: typeCondition, possibleTypes, condition, selections
  private val metricsCurrent: List<f_2> = listOf(
    i_2(
      "__typename",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    j_2(
      "metricsCurrent",
      listOf("metricsCurrent"),
      emptyList(),
      CurrentMetricSelections.__root
    )
  )

  /**
   * Same content as metricsCurrent. It is kept as its own list for the second metricsCurrent entry
   * in root.
   */
  private val metricsCurrent1: List<f_2> = listOf(
    i_2(
      "__typename",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    j_2(
      "metricsCurrent",
      listOf("metricsCurrent"),
      emptyList(),
      CurrentMetricSelections.__root
    )
  )

  private val metricsHistorical: List<f_2> = listOf(
    i_2(
      "__typename",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    j_2(
      "metricsHistorical",
      listOf("metricsHistorical"),
      emptyList(),
      HistoricalMetricSelections.__root
    )
  )

  /**
   * Same content as metricsHistorical, for the second metricsHistorical entry in root.
   */
  private val metricsHistorical1: List<f_2> = listOf(
    i_2(
      "__typename",
      k_2.b(GraphQLString.type),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    j_2(
      "metricsHistorical",
      listOf("metricsHistorical"),
      emptyList(),
      HistoricalMetricSelections.__root
    )
  )

  /**
   * Each root field appears twice under one name, told apart only by its where filter on type.
   * Current values use NETWORK_STATS and VERIFICATIONS_BY_COUNTRIES_DAY. History uses
   * NETWORK_STATS and VERIFICATIONS_BY_COUNTRIES_WEEK, ordered by date descending so the newest
   * rows come first. All four lists above must be declared before this one.
   */
  private val root: List<f_2> = listOf(
    i_2(
      "metricsCurrent",
      k_2.b(k_2.a(k_2.b(MetricsCurrent.type))),
      emptyList(),
      // where
      listOf(
        CompiledArgument("where", mapOf<String, Any?>("type" to mapOf<String, Any?>("_eq" to "NETWORK_STATS")))
      ),
      metricsCurrent
    ),
    i_2(
      "metricsCurrent",
      k_2.b(k_2.a(k_2.b(MetricsCurrent.type))),
      emptyList(),
      // where
      listOf(
        CompiledArgument("where", mapOf<String, Any?>("type" to mapOf<String, Any?>("_eq" to "VERIFICATIONS_BY_COUNTRIES_DAY")))
      ),
      metricsCurrent1
    ),
    i_2(
      "metricsHistorical",
      k_2.b(k_2.a(k_2.b(MetricsHistorical.type))),
      emptyList(),
      // order_by, where
      listOf(
        CompiledArgument("order_by", listOf<Map<String, Any?>>(mapOf<String, Any?>("date" to "desc"))),
        CompiledArgument("where", mapOf<String, Any?>("type" to mapOf<String, Any?>("_eq" to "NETWORK_STATS")))
      ),
      metricsHistorical
    ),
    i_2(
      "metricsHistorical",
      k_2.b(k_2.a(k_2.b(MetricsHistorical.type))),
      emptyList(),
      // order_by, where
      listOf(
        CompiledArgument("order_by", listOf<Map<String, Any?>>(mapOf<String, Any?>("date" to "desc"))),
        CompiledArgument("where", mapOf<String, Any?>("type" to mapOf<String, Any?>("_eq" to "VERIFICATIONS_BY_COUNTRIES_WEEK")))
      ),
      metricsHistorical1
    )
  )

  public val __root: List<f_2>
    get() = root
}
