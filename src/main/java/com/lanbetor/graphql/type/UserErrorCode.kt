/*
 * Maps the GraphQL enum UserErrorCode to Kotlin constants, each holding its exact schema string as
 * rawValue. The companion holds the schema EnumType, the known constants, and safeValueOf, which
 * turns incoming strings into constants without throwing.
 */
package com.lanbetor.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class UserErrorCode(
  val rawValue: String,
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
   * Fallback for raw values that this client does not know.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * Lists the 13 schema names, leaving out UNKNOWN__; a new constant must be added here and to
     * knownValues as well.
     */
    val type: EnumType = EnumType(
      "UserErrorCode",
      listOf("APP_INTEGRITY_VIOLATION", "BAD_REQUEST", "CONFIRMATION_REQUIRED",
        "DB_OBJECT_NOT_FOUND", "DISTRIBUTOR_APP_CONTRACT_NOT_FOUND", "DISTRIBUTOR_APP_SERVER_FAILURE",
        "INPUT_VALIDATION", "INTERNAL_API_CALL", "MULTIPLE_ACCOUNTS_NOT_ALLOWED", "SMS_RATE_LIMITED",
        "THIRD_PARTY_API_CALL", "THIRD_PARTY_OBJECT_NOT_FOUND", "UNAUTHORIZED"),
    )

    /**
     * Returns the same 13 constants as the EnumType list, without UNKNOWN__.
     */
    fun knownValues(): Array<UserErrorCode> = arrayOf(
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
        UNAUTHORIZED,
      )

    /**
     * Scans values() comparing rawValue case-sensitively, so "BAD_REQUEST" gives BAD_REQUEST while
     * "bad_request" or "FOO" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UserErrorCode {
      // values() includes UNKNOWN__, so the raw string "UNKNOWN__" also matches it here.
      for (__value in values()) {
        if (__value.rawValue == rawValue) return __value
      }
      // Unmatched strings fall back here instead of throwing as valueOf would.
      return UNKNOWN__
    }
  }
}
