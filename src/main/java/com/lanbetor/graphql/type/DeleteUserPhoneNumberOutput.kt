/*
 * Declares the GraphQL object type DeleteUserPhoneNumberOutput to Apollo as an ObjectType with
 * three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class DeleteUserPhoneNumberOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "DeleteUserPhoneNumberOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
