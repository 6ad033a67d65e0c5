/*
 * Declares the GraphQL object type "userDevice_mutation_response", matching the class name
 * exactly, as a companion ObjectType constant.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserDevice_mutation_response {
  companion object {
    val type: ObjectType = ObjectType(
      "userDevice_mutation_response",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
