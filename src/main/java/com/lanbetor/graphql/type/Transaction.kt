package com.lanbetor.graphql.type

import k7.b0_2

/**
 * The name string "transaction" is lowercase, unlike the class name, and is kept as written.
 */
class Transaction {
  companion object {
    val type: b0_2 = b0_2(
      "transaction",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
