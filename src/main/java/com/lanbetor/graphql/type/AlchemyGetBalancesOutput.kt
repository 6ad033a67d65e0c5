/*
 * Declares the GraphQL object type alchemyGetBalancesOutput, lowercase in the schema, to Apollo as
 * an ObjectType.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AlchemyGetBalancesOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "alchemyGetBalancesOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
