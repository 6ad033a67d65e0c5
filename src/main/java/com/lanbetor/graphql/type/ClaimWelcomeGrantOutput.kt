/*
 * Declares the GraphQL object type ClaimWelcomeGrantOutput to Apollo as an ObjectType with three
 * empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ClaimWelcomeGrantOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "ClaimWelcomeGrantOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
