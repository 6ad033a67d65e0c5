/*
 * Declares the GraphQL object type SoltaRexOutput to Apollo as an ObjectType with three empty
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class SoltaRexOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "SoltaRexOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
