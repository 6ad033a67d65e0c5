/*
 * Holds schema metadata for the GraphQL object type ResolveIntoPhoneNumbersOutput, created once in
 * the companion.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ResolveIntoPhoneNumbersOutput {
  companion object {
    val type: ObjectType = ObjectType(
        "ResolveIntoPhoneNumbersOutput",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
