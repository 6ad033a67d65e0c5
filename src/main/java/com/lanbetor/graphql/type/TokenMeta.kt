/*
 * Describes object type "tokenMeta", whose string starts lowercase, unlike the class name.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TokenMeta {
  companion object {
    val type: ObjectType = ObjectType(
        "tokenMeta",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
