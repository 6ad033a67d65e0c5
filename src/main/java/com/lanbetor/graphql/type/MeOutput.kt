package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Declares the GraphQL object type MeOutput through a companion descriptor with three empty lists.
 */
class MeOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "MeOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
