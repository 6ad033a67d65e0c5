package com.lanbetor.graphql.type

import k7.FieldSet

class TokenPrice {
  companion object {
    /**
     * Keep the name string "tokenPrice" lowercase-first even though the class name is capitalised.
     */
    val type: FieldSet = FieldSet(
        "tokenPrice",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
