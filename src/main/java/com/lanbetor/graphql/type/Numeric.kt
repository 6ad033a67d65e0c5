/*
 * Declares the numeric custom scalar, which Kotlin sees as kotlin.Any.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Numeric {
  companion object {
    val type: CustomScalarType = CustomScalarType("numeric", "kotlin.Any")
  }
}
