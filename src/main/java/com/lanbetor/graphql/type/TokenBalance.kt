package com.lanbetor.graphql.type

import k7.FieldSet

class TokenBalance {
  companion object {
    /**
     * "tokenBalance" starts lowercase, unlike the class; the string is what gets passed.
     */
    val type: FieldSet = FieldSet(
        "tokenBalance",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
