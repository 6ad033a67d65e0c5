package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * The name string starts lowercase, unlike the class name, and is kept as written.
 */
class UserToken {
  companion object {
    val type: ObjectType = ObjectType(
      "userToken",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
