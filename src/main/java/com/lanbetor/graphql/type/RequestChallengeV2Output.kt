/*
 * Describes the GraphQL object type RequestChallengeV2Output by name, with three empty metadata
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RequestChallengeV2Output {
  companion object {
    val type: ObjectType = ObjectType(
        "RequestChallengeV2Output",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
