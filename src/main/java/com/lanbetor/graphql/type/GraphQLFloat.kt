/*
 * Maps the GraphQL Float scalar to kotlin.Float through a companion CustomScalarType descriptor.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Float",
      "kotlin.Float"
    )
  }
}
