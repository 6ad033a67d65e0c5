/*
 * Declares the GraphQL object type DropsOutput through a companion descriptor with three empty
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DropsOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "DropsOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
