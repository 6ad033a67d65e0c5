package com.lanbetor.graphql.type

import k7.b0_2

/**
 * The name string starts lowercase, unlike the class name, and is kept as written.
 */
class UserDevice_mutation_response {
  companion object {
    val type: b0_2 = b0_2(
      "userDevice_mutation_response",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
