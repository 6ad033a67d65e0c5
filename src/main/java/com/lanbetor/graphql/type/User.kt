package com.lanbetor.graphql.type

import k7.b0_2

/**
 * The name string "user" is lowercase, unlike the class name, and is kept as written.
 */
class User {
  companion object {
    val type: b0_2 = b0_2(
      "user",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
