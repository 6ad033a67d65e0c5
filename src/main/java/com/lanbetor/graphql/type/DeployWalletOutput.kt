/*
 * Declares the GraphQL object type DeployWalletOutput to Apollo as an ObjectType with three empty
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class DeployWalletOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "DeployWalletOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
