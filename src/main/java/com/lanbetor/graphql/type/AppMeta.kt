/*
 * Declares the GraphQL object type appMeta, lowercase in the schema, as an Apollo ObjectType.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class AppMeta {
  public companion object {
    public val type: ObjectType = ObjectType(
      "appMeta",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
