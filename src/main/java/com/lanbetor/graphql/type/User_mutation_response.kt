/*
 * Holds the Apollo ObjectType descriptor for the schema type user_mutation_response.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class User_mutation_response {
  companion object {
    val type: ObjectType = ObjectType("user_mutation_response", emptyList(), emptyList(), emptyList())
  }
}
