package com.lanbetor.graphql.type

import k7.b0_2

/**
 * The name string matches the class name exactly, and all three lists are empty.
 */
class UserAddress {
  companion object {
    val type: b0_2 = b0_2(
      "UserAddress",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
