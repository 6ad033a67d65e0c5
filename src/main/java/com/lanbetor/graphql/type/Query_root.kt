package com.lanbetor.graphql.type

import k7.FieldSet

class Query_root {
  companion object {
    /**
     * The name is lowercase "query_root", unlike the class name; keep the string as is.
     */
    val type: FieldSet = FieldSet(
        "query_root",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
