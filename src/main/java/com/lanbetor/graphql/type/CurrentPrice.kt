/*
 * Declares the GraphQL object type CurrentPrice to Apollo as an ObjectType with three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CurrentPrice {
  public companion object {
    public val type: ObjectType = ObjectType(
      "CurrentPrice",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
