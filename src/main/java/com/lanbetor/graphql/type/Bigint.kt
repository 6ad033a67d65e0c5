package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Custom scalar type for big integers
 */
public class Bigint {
  public companion object {
    /**
     * Mapped to "kotlin.Any", so no numeric Kotlin type is declared for bigint values.
     */
    public val type: CustomScalarType = CustomScalarType(
      "bigint",
      "kotlin.Any"
    )
  }
}
