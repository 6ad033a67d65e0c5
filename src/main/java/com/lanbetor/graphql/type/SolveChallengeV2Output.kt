package com.lanbetor.graphql.type

import k7.FieldSet

class SolveChallengeV2Output {
  companion object {
    /**
     * The name includes the "V2" suffix, the same as RequestChallengeV2Output.
     */
    val type: FieldSet = FieldSet(
        "SolveChallengeV2Output",
        emptyList(),
        emptyList(),
        emptyList()
    )
  }
}
