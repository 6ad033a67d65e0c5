/*
 * Declares the custom scalar timestamptz, exposing its values as kotlin.Any.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Timestamptz {
  companion object {
    val type: CustomScalarType = CustomScalarType("timestamptz", "kotlin.Any")
  }
}
