/*
 * Declares the object type whose schema name is lower-case getWalletBalancesOutput, unlike the
 * Kotlin class.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.ObjectType

class GetWalletBalancesOutput {
  companion object {
    val type: ObjectType = ObjectType(
      "getWalletBalancesOutput",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
