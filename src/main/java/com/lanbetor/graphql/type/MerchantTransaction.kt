package com.lanbetor.graphql.type

import k7.b0_2

class MerchantTransaction {
  companion object {
    val type: b0_2 = b0_2(
      "merchantTransaction",
      listOf(),
      listOf(),
      listOf()
    )
  }
}
