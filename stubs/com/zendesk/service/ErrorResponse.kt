// Stand-in for the Zendesk SDK (com.zendesk.service), which no registry here serves.
package com.zendesk.service

/** Why a Zendesk call failed. */
class ErrorResponse(val reason: String)
