/*
 * Names the schema's mutation_root object type for Apollo, leaving its three lists empty.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Mutation_root {
  companion object {
    val type: ObjectType = ObjectType(
      "mutation_root",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
