/*
 * Gives Apollo the metricsHistorical object type by name, with all three lists empty.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MetricsHistorical {
  companion object {
    val type: ObjectType = ObjectType(
      "metricsHistorical",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
