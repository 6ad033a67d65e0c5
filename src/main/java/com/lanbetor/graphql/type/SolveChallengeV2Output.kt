/*
 * Holds schema metadata for the GraphQL object type SolveChallengeV2Output, created once in the
 * companion.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SolveChallengeV2Output {
  companion object {
    val type: ObjectType = ObjectType(
        "SolveChallengeV2Output",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
