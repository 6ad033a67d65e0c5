package com.lanbetor.crypto.models

/**
 * A call into the Semaphore SDK failed; [message] says why.
 */
data class SemaphoreSdkError(val message: String) : SdkResult
