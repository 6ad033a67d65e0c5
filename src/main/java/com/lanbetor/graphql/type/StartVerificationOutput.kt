/*
 * Describes the GraphQL object type StartVerificationOutput by name, with three empty metadata
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class StartVerificationOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "StartVerificationOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
