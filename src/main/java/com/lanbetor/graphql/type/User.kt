/*
 * Declares the GraphQL object type "user", lowercase unlike the class name.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType(
      "user",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
