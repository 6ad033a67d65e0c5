/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean through a companion CustomScalarType
 * descriptor.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      "Boolean",
      "kotlin.Boolean"
    )
  }
}
