/*
 * Wraps an Android id string as a CompiledSelection.
 */
package device.ids

import app.locale.CompiledSelection

class AndroidIdValue(value: String) : CompiledSelection(value)
