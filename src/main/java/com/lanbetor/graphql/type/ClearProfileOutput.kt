/*
 * Declares the GraphQL object type ClearProfileOutput to Apollo as an ObjectType with three empty
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ClearProfileOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "ClearProfileOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
