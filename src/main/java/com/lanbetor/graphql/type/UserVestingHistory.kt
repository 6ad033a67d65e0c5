/*
 * Declares the GraphQL object type named "userVestingHistory" as a companion ObjectType constant.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class UserVestingHistory {
  companion object {
    val type: ObjectType = ObjectType(
      "userVestingHistory",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
