package com.lanbetor.graphql.type

import k7.b0_2

/**
 * The name string starts lowercase, unlike the class name, and is kept as written.
 */
class UserDevice {
  companion object {
    val type: b0_2 = b0_2(
      "userDevice",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
