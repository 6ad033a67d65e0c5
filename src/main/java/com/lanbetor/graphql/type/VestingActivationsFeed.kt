package com.lanbetor.graphql.type

import k7.b0_2

class VestingActivationsFeed {
  companion object {
    /**
     * The name string starts lowercase, unlike the class name, so keep this exact spelling.
     */
    val type: b0_2 = b0_2("vestingActivationsFeed", emptyList(), emptyList(), emptyList())
  }
}
