/*
 * Declares the GraphQL object type AgentAddress to Apollo as an ObjectType with three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AgentAddress {
  public companion object {
    public val type: ObjectType = ObjectType(
      "AgentAddress",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
