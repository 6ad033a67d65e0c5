/*
 * Read-only getter on AppState that passes the support slice through ShakeToReportMapper and
 * exposes the result untyped as Any?.
 */
package app.screens

import arrow.optics.Getter as PropertyAccessor
import app.state2.AppState
import app.support.mapper.ShakeToReportMapper

class ViewStateSelectorAlt(private val mapper: ShakeToReportMapper) : PropertyAccessor<AppState, Any?> {
    override fun get(state: AppState): Any? =
        mapper.toShakeToReportState(state.supportState)
}
