// Stand-in for the Zendesk SDK (com.zendesk.service), which no registry here serves.
package com.zendesk.service

/** Receives the outcome of one Zendesk call: exactly one of the two methods is called. */
abstract class ZendeskCallback<in T> {
    abstract fun onSuccess(result: T?)

    abstract fun onError(error: ErrorResponse?)
}
