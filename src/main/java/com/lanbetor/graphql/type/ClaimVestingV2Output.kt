/*
 * Declares the GraphQL object type ClaimVestingV2Output to Apollo as an ObjectType with three
 * empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ClaimVestingV2Output {
  public companion object {
    public val type: ObjectType = ObjectType(
      "ClaimVestingV2Output",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
