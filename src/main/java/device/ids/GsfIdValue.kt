/*
 * Wraps a GSF id string as a CompiledSelection.
 */
package device.ids

import app.locale.CompiledSelection

class GsfIdValue(value: String) : CompiledSelection(value)
