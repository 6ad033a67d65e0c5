package com.lanbetor.graphql.type

import k7.b0_2

class VerifyUserWithZkpOutput {
  companion object {
    /**
     * Only the name is given here; all three lists are passed empty.
     */
    val type: b0_2 = b0_2("VerifyUserWithZkpOutput", emptyList(), emptyList(),
        emptyList())
  }
}
