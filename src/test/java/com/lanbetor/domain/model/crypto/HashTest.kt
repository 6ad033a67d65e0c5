/*
 * Checks Hash.shorten, which keeps "0x" plus two digits and the last four, and how withHexPrefix
 * treats spaces.
 */
package com.lanbetor.domain.model.crypto

import org.junit.Assert.assertEquals
import org.junit.Test

class HashTest {
  @Test
  fun shortensAndTreatsABarePrefixAsEmpty() {
    assertEquals("0x12...bcde", Hash("0x1234567890abcde").shorten())
    assertEquals("", Hash("0x").shorten())
    assertEquals("0xab", Hash.withHexPrefix(" ab "))
    assertEquals("0x ab", Hash.withHexPrefix("0x ab"))
  }
}
