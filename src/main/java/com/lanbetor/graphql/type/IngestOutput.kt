/*
 * Declares the GraphQL object type IngestOutput through a companion descriptor with three empty
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class IngestOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "IngestOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
