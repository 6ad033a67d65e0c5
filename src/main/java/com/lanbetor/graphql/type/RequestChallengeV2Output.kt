package com.lanbetor.graphql.type

import k7.FieldSet

class RequestChallengeV2Output {
  companion object {
    /**
     * The name string matches the class name exactly; no list entries are given.
     */
    val type: FieldSet = FieldSet(
        "RequestChallengeV2Output",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
