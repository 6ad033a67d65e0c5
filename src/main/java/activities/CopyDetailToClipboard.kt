/*
 * Carries the text to copy for a detail row, together with its hint.
 */
package activities

internal data class CopyDetailToClipboard(val details: String, val detailsHint: String)
