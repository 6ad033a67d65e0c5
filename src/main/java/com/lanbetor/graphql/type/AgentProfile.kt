/*
 * Declares the GraphQL object type agentProfile, lowercase in the schema unlike the class name, as
 * an Apollo ObjectType.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AgentProfile {
  public companion object {
    public val type: ObjectType = ObjectType(
      "agentProfile",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
