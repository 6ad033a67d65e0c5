/*
 * Holds one metric reading: name, value, change rate, timestamp, plus optional title, country and
 * type.
 */
package com.lanbetor.graphql.fragment

import com.lanbetor.graphql.type.metricsEnum_enum

data class CurrentMetric(
  val name: String,
  val title: String?,
  val value: String,
  val country: String?,
  val changeRate: Double,
  val type: metricsEnum_enum?,
  val updatedAt: Any
)
