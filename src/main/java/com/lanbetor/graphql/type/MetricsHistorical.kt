package com.lanbetor.graphql.type

import k7.b0_2

class MetricsHistorical {
  companion object {
    /**
     * The name string starts lowercase, unlike the class name; keep it exact.
     */
    val type: b0_2 = b0_2(
      "metricsHistorical",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
