package com.lanbetor.graphql.type

import k7.FieldSet

class Token {
  companion object {
    /**
     * The name string is lowercase "token", which differs from the class name Token.
     */
    val type: FieldSet = FieldSet(
        "token",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
