/*
 * Declares the GraphQL object type AgentAddressSupport to Apollo as an ObjectType with three empty
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AgentAddressSupport {
  public companion object {
    public val type: ObjectType = ObjectType(
      "AgentAddressSupport",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
