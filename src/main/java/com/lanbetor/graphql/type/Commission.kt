/*
 * Declares the GraphQL object type Commission to Apollo as an ObjectType with three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Commission {
  public companion object {
    public val type: ObjectType = ObjectType(
      "Commission",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
