package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Declares the GraphQL object type MarbleOutput through a companion descriptor with three empty
 * lists.
 */
class MarbleOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "MarbleOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
