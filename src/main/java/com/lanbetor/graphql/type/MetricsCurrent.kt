package com.lanbetor.graphql.type

import k7.b0_2

class MetricsCurrent {
  companion object {
    /**
     * The name string starts lowercase, unlike the class name; keep it exact.
     */
    val type: b0_2 = b0_2(
      "metricsCurrent",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
