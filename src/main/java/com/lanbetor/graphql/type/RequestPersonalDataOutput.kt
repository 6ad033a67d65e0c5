/*
 * Holds schema metadata for the GraphQL object type RequestPersonalDataOutput, created once in the
 * companion.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class RequestPersonalDataOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "RequestPersonalDataOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
