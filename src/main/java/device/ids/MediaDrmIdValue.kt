/*
 * Wraps a MediaDrm id string as a CompiledSelection.
 */
package device.ids

import app.locale.CompiledSelection

class MediaDrmIdValue(value: String) : CompiledSelection(value)
