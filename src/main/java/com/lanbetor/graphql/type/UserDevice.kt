/*
 * Declares the GraphQL object type "userDevice" as a companion ObjectType with empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserDevice {
  companion object {
    val type: ObjectType = ObjectType(
      "userDevice",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
