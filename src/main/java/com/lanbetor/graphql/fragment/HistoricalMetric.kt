/*
 * Holds one named metric value with its date and optional type.
 */
package com.lanbetor.graphql.fragment

import com.lanbetor.graphql.type.metricsEnum_enum

data class HistoricalMetric(
  val name: String,
  val value: String,
  val date: Any,
  val type: metricsEnum_enum?
)
