package com.lanbetor.graphql.type

import k7.e0_2

/**
 * Every field defaults to the same e0_2.a_2 value, so any subset of fields may be left out.
 */
data class UserAgentInput(
  val anonymousId: e0_2<String?> = e0_2.a_2,
  val appVersion: e0_2<String?> = e0_2.a_2,
  val deviceManufacturer: e0_2<String?> = e0_2.a_2,
  val deviceModel: e0_2<String?> = e0_2.a_2,
  val deviceTimezone: e0_2<String?> = e0_2.a_2,
  val externalDeviceId: e0_2<String?> = e0_2.a_2,
  val locale: e0_2<String?> = e0_2.a_2,
  val networkCarrier: e0_2<String?> = e0_2.a_2,
  val osVersion: e0_2<String?> = e0_2.a_2,
  val userAgent: e0_2<String?> = e0_2.a_2,
)
