/*
 * Describes the GraphQL object type Processor by name, with three empty metadata lists.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Processor {
  companion object {
    val type: ObjectType = ObjectType(
        "Processor",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
