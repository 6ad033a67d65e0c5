/*
 * Declares the GraphQL object type DropLevel to Apollo as an ObjectType with three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class DropLevel {
  public companion object {
    public val type: ObjectType = ObjectType(
      "DropLevel",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
