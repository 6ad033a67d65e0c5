/*
 * Describes the merchantTransaction_mutation_response object to Apollo by name only, with empty
 * lists for the rest.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class MerchantTransaction_mutation_response {
  companion object {
    val type: ObjectType = ObjectType(
      "merchantTransaction_mutation_response",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
