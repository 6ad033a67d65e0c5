/*
 * Lists the four scalar fields a historical-metric fragment selects, with no nested objects.
 */
package com.lanbetor.graphql.fragment.selections

import com.lanbetor.graphql.type.GraphQLString
import com.lanbetor.graphql.type.Timestamptz
import com.lanbetor.graphql.type.metricsEnum_enum
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object HistoricalMetricSelections {
  /**
   * name, value and date are required, and only type may be null. value is a string rather than a
   * number.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
    name = "name",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "value",
    type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "date",
    type = Timestamptz.type.notNull()
  ).build(),
      CompiledField.Builder(
    name = "type",
    type = metricsEnum_enum.type
  ).build()
  )
}
