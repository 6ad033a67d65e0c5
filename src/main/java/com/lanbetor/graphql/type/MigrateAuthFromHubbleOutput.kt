/*
 * Exposes the MigrateAuthFromHubbleOutput object type to Apollo by name alone, with its three
 * lists empty.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MigrateAuthFromHubbleOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "MigrateAuthFromHubbleOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
