/*
 * Holds schema metadata for the GraphQL object type SaveIdCommOutput, created once.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SaveIdCommOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "SaveIdCommOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
