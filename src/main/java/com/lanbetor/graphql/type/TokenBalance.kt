/*
 * Describes object type "tokenBalance", whose string starts lowercase, unlike the class name.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TokenBalance {
  companion object {
    val type: ObjectType = ObjectType(
        "tokenBalance",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
