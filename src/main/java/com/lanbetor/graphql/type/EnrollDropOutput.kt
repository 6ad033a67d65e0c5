/*
 * Declares the GraphQL object type EnrollDropOutput through a companion descriptor with three
 * empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class EnrollDropOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "EnrollDropOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
