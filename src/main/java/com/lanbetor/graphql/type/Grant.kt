/*
 * Declares the object type whose schema name is lower-case grant, unlike the class.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Grant {
  companion object {
    val type: ObjectType = ObjectType(
      "grant",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
