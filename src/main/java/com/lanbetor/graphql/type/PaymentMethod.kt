package com.lanbetor.graphql.type

import k7.b0_2

class PaymentMethod {
  companion object {
    /**
     * The name string matches the class name; all three lists are empty.
     */
    val type: b0_2 = b0_2(
      "PaymentMethod",
      emptyList(),
      emptyList(),
      emptyList(),
    )
  }
}
