/*
 * Describes the schema's root query type; its string is lowercase "query_root", unlike the class
 * name.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Query_root {
  companion object {
    val type: ObjectType = ObjectType(
        "query_root",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
