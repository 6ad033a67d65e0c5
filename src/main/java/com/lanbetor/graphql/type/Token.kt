/*
 * Describes object type "token"; the lowercase string, not the class name, must match the schema.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Token {
  companion object {
    val type: ObjectType = ObjectType(
        "token",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
