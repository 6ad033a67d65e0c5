/*
 * Maps the auth error code strings sent by the server to Kotlin enum entries and describes the
 * enum to Apollo. Each entry keeps its wire string in rawValue, and safeValueOf turns an incoming
 * string into an entry, falling back to UNKNOWN__. Both knownValues and the EnumType value list
 * leave that fallback out.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

public enum class AuthErrorCode(
  public val rawValue: String,
) {
  APP_INTEGRITY_VIOLATION("APP_INTEGRITY_VIOLATION"),
  BAD_REQUEST("BAD_REQUEST"),
  CONFIRMATION_REQUIRED("CONFIRMATION_REQUIRED"),
  DB_OBJECT_NOT_FOUND("DB_OBJECT_NOT_FOUND"),
  DISTRIBUTOR_APP_CONTRACT_NOT_FOUND("DISTRIBUTOR_APP_CONTRACT_NOT_FOUND"),
  DISTRIBUTOR_APP_SERVER_FAILURE("DISTRIBUTOR_APP_SERVER_FAILURE"),
  INPUT_VALIDATION("INPUT_VALIDATION"),
  INTERNAL_API_CALL("INTERNAL_API_CALL"),
  MULTIPLE_ACCOUNTS_NOT_ALLOWED("MULTIPLE_ACCOUNTS_NOT_ALLOWED"),
  SMS_RATE_LIMITED("SMS_RATE_LIMITED"),
  THIRD_PARTY_API_CALL("THIRD_PARTY_API_CALL"),
  THIRD_PARTY_OBJECT_NOT_FOUND("THIRD_PARTY_OBJECT_NOT_FOUND"),
  UNAUTHORIZED("UNAUTHORIZED"),
  /**
   * Fallback returned by safeValueOf for raw values that match no other entry.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * This schema value list must match the entries above, minus UNKNOWN__, so a new entry needs
     * its string added here and in knownValues.
     */
    public val type: EnumType = EnumType(
      "AuthErrorCode",
      listOf("APP_INTEGRITY_VIOLATION", "BAD_REQUEST", "CONFIRMATION_REQUIRED", "DB_OBJECT_NOT_FOUND", "DISTRIBUTOR_APP_CONTRACT_NOT_FOUND", "DISTRIBUTOR_APP_SERVER_FAILURE", "INPUT_VALIDATION", "INTERNAL_API_CALL", "MULTIPLE_ACCOUNTS_NOT_ALLOWED", "SMS_RATE_LIMITED", "THIRD_PARTY_API_CALL", "THIRD_PARTY_OBJECT_NOT_FOUND", "UNAUTHORIZED")
    )

    public fun knownValues(): Array<AuthErrorCode> = arrayOf(
      APP_INTEGRITY_VIOLATION,
      BAD_REQUEST,
      CONFIRMATION_REQUIRED,
      DB_OBJECT_NOT_FOUND,
      DISTRIBUTOR_APP_CONTRACT_NOT_FOUND,
      DISTRIBUTOR_APP_SERVER_FAILURE,
      INPUT_VALIDATION,
      INTERNAL_API_CALL,
      MULTIPLE_ACCOUNTS_NOT_ALLOWED,
      SMS_RATE_LIMITED,
      THIRD_PARTY_API_CALL,
      THIRD_PARTY_OBJECT_NOT_FOUND,
      UNAUTHORIZED
    )

    /**
     * Compares rawValue exactly and case-sensitively with every entry, UNKNOWN__ included, so
     * "UNAUTHORIZED" gives UNAUTHORIZED while "unauthorized" gives UNKNOWN__ and never throws.
     */
    public fun safeValueOf(rawValue: String): AuthErrorCode = values().firstOrNull { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
