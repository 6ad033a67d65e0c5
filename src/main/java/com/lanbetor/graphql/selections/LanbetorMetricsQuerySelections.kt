/*
 * Builds the fixed selection tree for a metrics query that asks for two root fields,
 * metricsCurrent and metricsHistorical, twice each, with a different filter on each entry. Every
 * root entry points to a child list with a non-null __typename and a fragment spread whose fields
 * come from CurrentMetricSelections or HistoricalMetricSelections. The child lists are declared
 * above root because root reads them while the object initializes. Callers reach the tree only
 * through __root.
 */
package com.lanbetor.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.lanbetor.graphql.fragment.selections.CurrentMetricSelections
import com.lanbetor.graphql.fragment.selections.HistoricalMetricSelections
import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.MetricsCurrent
import com.lanbetor.graphql.type.MetricsHistorical

/**
 * Children of the first metricsCurrent entry. The fragment lists only "metricsCurrent" as a
 * possible type, and the __typename beside it is the value a response object is matched against.
 */
object LanbetorMetricsQuerySelections {
  // Field arguments: name, type, condition, arguments, selections
  // Fragment arguments: typeCondition, possibleTypes, condition, selections
  private val metricsCurrent: List<CompiledSelection> = listOf(
    CompiledField(
      "__typename",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledFragment(
      "metricsCurrent",
      listOf("metricsCurrent"),
      emptyList(),
      CurrentMetricSelections.__root
    )
  )

  /**
   * Same contents as metricsCurrent but a separate list, used by the second metricsCurrent entry,
   * so editing one leaves the other unchanged.
   */
  private val metricsCurrent1: List<CompiledSelection> = listOf(
    CompiledField(
      "__typename",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledFragment(
      "metricsCurrent",
      listOf("metricsCurrent"),
      emptyList(),
      CurrentMetricSelections.__root
    )
  )

  /**
   * Built like the current lists but spreads HistoricalMetricSelections under the type
   * "metricsHistorical", for the NETWORK_STATS historical entry.
   */
  private val metricsHistorical: List<CompiledSelection> = listOf(
    CompiledField(
      "__typename",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledFragment(
      "metricsHistorical",
      listOf("metricsHistorical"),
      emptyList(),
      HistoricalMetricSelections.__root
    )
  )

  /**
   * Copy of metricsHistorical that serves the VERIFICATIONS_BY_COUNTRIES_WEEK entry.
   */
  private val metricsHistorical1: List<CompiledSelection> = listOf(
    CompiledField(
      "__typename",
      GraphQLString.type.notNull(),
      emptyList(),
      emptyList(),
      emptyList()
    ),
    CompiledFragment(
      "metricsHistorical",
      listOf("metricsHistorical"),
      emptyList(),
      HistoricalMetricSelections.__root
    )
  )

  /**
   * The four entries share two field names and differ only in arguments: for example, where is
   * {type: {_eq: "NETWORK_STATS"}} in one entry and {type: {_eq:
   * "VERIFICATIONS_BY_COUNTRIES_DAY"}} in another. The historical entries also send order_by as
   * the one-element list [{date: "desc"}]. Each type reads as [T!]!, a non-null list of non-null
   * items.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField(
      "metricsCurrent",
      MetricsCurrent.type.notNull().list().notNull(),
      emptyList(),
      // where
      listOf(
        CompiledArgument("where", mapOf<String, Any?>("type" to mapOf<String, Any?>("_eq" to "NETWORK_STATS")))
      ),
      metricsCurrent
    ),
    CompiledField(
      "metricsCurrent",
      MetricsCurrent.type.notNull().list().notNull(),
      emptyList(),
      // where
      listOf(
        CompiledArgument("where", mapOf<String, Any?>("type" to mapOf<String, Any?>("_eq" to "VERIFICATIONS_BY_COUNTRIES_DAY")))
      ),
      metricsCurrent1
    ),
    CompiledField(
      "metricsHistorical",
      MetricsHistorical.type.notNull().list().notNull(),
      emptyList(),
      // order_by, where
      listOf(
        CompiledArgument("order_by", listOf<Map<String, Any?>>(mapOf<String, Any?>("date" to "desc"))),
        CompiledArgument("where", mapOf<String, Any?>("type" to mapOf<String, Any?>("_eq" to "NETWORK_STATS")))
      ),
      metricsHistorical
    ),
    CompiledField(
      "metricsHistorical",
      MetricsHistorical.type.notNull().list().notNull(),
      emptyList(),
      // order_by, where
      listOf(
        CompiledArgument("order_by", listOf<Map<String, Any?>>(mapOf<String, Any?>("date" to "desc"))),
        CompiledArgument("where", mapOf<String, Any?>("type" to mapOf<String, Any?>("_eq" to "VERIFICATIONS_BY_COUNTRIES_WEEK")))
      ),
      metricsHistorical1
    )
  )

  /**
   * Returns the same list instance on every read, not a copy.
   */
  public val __root: List<CompiledSelection>
    get() = root
}
