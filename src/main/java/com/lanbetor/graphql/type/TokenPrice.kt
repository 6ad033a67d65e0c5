/*
 * Describes object type "tokenPrice", whose string starts lowercase, unlike the class name.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class TokenPrice {
  companion object {
    val type: ObjectType = ObjectType(
        "tokenPrice",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
