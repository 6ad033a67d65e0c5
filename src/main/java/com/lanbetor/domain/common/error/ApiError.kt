/*
 * Models domain-layer failures as one sealed hierarchy under AppError, so a when over ApiError can
 * cover every case without an else branch. Each case keeps its cause in one of three forms: a
 * Throwable, a ClassCastException or a message string. The base message comes from that cause: the
 * full stack trace text for the Throwable cases, the string itself for the string cases, and null
 * for APIContractError and MetadataServiceNotAvailable.
 */
package com.lanbetor.domain.common.error

/**
 * Domain layer API errors.
 */
sealed class ApiError(open val message: String?) : AppError() {
    /**
     * message holds the whole multi-line stack trace text, not throwable.message. Data-class
     * equality compares the throwable by reference, because Throwable does not override equals.
     */
    data class NetworkingError(val throwable: Throwable) : ApiError(throwable.stackTraceToString())

    /**
     * Unlike the string cases below, this one has no companion object, so no companion extension
     * can be attached to it.
     */
    data class BusinessError(val errorMessage: String) : ApiError(errorMessage)

    data class VpnError(val throwable: Throwable) : ApiError(throwable.stackTraceToString())

    // The error response could not be cast to the expected type
    data class APIContractError(val classCastException: ClassCastException) : ApiError(null)

    /**
     * Metadata service is not available.
     */
    data class MetadataServiceNotAvailable(val cause: Throwable?) : ApiError(null)

    // Errors reported by the backend
    data class BadRequest(val errorMessage: String) : ApiError(errorMessage) {
        /**
         * The empty companion gives extension functions a target, as in fun
         * BadRequest.Companion.x(), which callers reach through the type name. Every case from
         * BadRequest to the end declares one.
         */
        companion object
    }

    data class Unauthorized(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class Unknown(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class NotFound(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class ValidationFailed(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class MultipleAccountsNotAllowed(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class InputValidation(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class InternalApiCall(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class ThirdPartyObjectNotFound(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class ThirdPartyApiCall(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class ConfirmationRequired(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class DbObjectNotFound(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class VestingConstraintViolation(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class SmsRateLimit(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class DistributorAppContract(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class DistributorAppServer(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    // Attestation errors
    data class AttestationRequired(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class AttestationFailed(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class AttestationBadRequest(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }

    data class AttestationClientError(val errorMessage: String) : ApiError(errorMessage) {
        companion object
    }
}
