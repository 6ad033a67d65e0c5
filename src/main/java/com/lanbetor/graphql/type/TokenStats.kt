/*
 * Describes the GraphQL object type TokenStats, named with a capital letter, unlike the other
 * token types.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TokenStats {
  companion object {
    val type: ObjectType = ObjectType(
        "TokenStats",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
