/*
 * Maps the GraphQL scalar uuid to the Kotlin class name kotlin.Any.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Uuid {
  companion object {
    val type: CustomScalarType = CustomScalarType("uuid", "kotlin.Any")
  }
}
