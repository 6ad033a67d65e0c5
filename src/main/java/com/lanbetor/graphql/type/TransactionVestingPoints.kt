package com.lanbetor.graphql.type

import k7.b0_2

/**
 * The name string starts lowercase, unlike the class name, and is kept as written.
 */
class TransactionVestingPoints {
  companion object {
    val type: b0_2 = b0_2(
      "transactionVestingPoints",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
