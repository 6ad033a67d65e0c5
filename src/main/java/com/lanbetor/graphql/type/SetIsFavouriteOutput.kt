/*
 * Holds schema metadata for the GraphQL object type SetIsFavouriteOutput, created once in the
 * companion.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SetIsFavouriteOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "SetIsFavouriteOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
