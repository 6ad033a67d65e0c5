package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to the same Optional.Absent value, so any subset of fields may be left out.
 */
data class UserAgentInput(
  val anonymousId: Optional<String?> = Optional.Absent,
  val appVersion: Optional<String?> = Optional.Absent,
  val deviceManufacturer: Optional<String?> = Optional.Absent,
  val deviceModel: Optional<String?> = Optional.Absent,
  val deviceTimezone: Optional<String?> = Optional.Absent,
  val externalDeviceId: Optional<String?> = Optional.Absent,
  val locale: Optional<String?> = Optional.Absent,
  val networkCarrier: Optional<String?> = Optional.Absent,
  val osVersion: Optional<String?> = Optional.Absent,
  val userAgent: Optional<String?> = Optional.Absent,
)
