/*
 * Describes the GraphQL object type ResolveIntoPublicKeysOutput by name, with three empty metadata
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ResolveIntoPublicKeysOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "ResolveIntoPublicKeysOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
