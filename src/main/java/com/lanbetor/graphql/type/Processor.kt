package com.lanbetor.graphql.type

import k7.FieldSet

class Processor {
  companion object {
    /**
     * The first argument is the exact name string; the three lists stay empty.
     */
    val type: FieldSet = FieldSet(
        "Processor",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
