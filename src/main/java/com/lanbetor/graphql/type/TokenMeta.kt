package com.lanbetor.graphql.type

import k7.FieldSet

class TokenMeta {
  companion object {
    /**
     * The lowercase "tokenMeta" follows the other token* names, not the class name.
     */
    val type: FieldSet = FieldSet(
        "tokenMeta",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
