/*
 * Declares the GraphQL object type DetailsWelcomeGrantOutput to Apollo as an ObjectType with three
 * empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class DetailsWelcomeGrantOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "DetailsWelcomeGrantOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
