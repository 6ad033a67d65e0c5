/*
 * Declares the GraphQL object type CallBridgeServiceOutput to Apollo as an ObjectType with three
 * empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class CallBridgeServiceOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "CallBridgeServiceOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
