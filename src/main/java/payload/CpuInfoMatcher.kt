/*
 * Matches a CpuInfo only when it is equal to CpuInfo.EMPTY.
 */
package payload

import app.device2.CpuInfo

internal object CpuInfoMatcher : (CpuInfo)->Boolean {
    override fun invoke(value: CpuInfo): Boolean = value == CpuInfo.EMPTY
}
