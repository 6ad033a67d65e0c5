package com.lanbetor.graphql.type

import k7.FieldSet

class TokenStats {
  companion object {
    /**
     * Unlike the lowercase token* names, "TokenStats" matches the class name exactly.
     */
    val type: FieldSet = FieldSet(
        "TokenStats",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
