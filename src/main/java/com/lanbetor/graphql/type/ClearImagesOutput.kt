/*
 * Declares the GraphQL object type ClearImagesOutput to Apollo as an ObjectType with three empty
 * lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class ClearImagesOutput {
  public companion object {
    public val type: ObjectType = ObjectType(
      "ClearImagesOutput",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
