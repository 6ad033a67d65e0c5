/*
 * Declares the GraphQL object type GenerateLevelsAuthTokenOutput as a companion descriptor with
 * three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class GenerateLevelsAuthTokenOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "GenerateLevelsAuthTokenOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
