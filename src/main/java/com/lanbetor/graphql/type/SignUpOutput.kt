/*
 * Describes the GraphQL object type SignUpOutput by name, with three empty lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class SignUpOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "SignUpOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
