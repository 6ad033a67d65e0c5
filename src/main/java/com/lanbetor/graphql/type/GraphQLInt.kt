/*
 * Maps the GraphQL Int scalar to kotlin.Int through a companion CustomScalarType descriptor.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Int",
      "kotlin.Int"
    )
  }
}
