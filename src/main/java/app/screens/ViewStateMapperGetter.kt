/*
 * Read-only getter that pulls the support state out of AppState and returns whatever
 * SupportItemMapper.map makes of it.
 */
package app.screens

import app.state2.AppState
import arrow.optics.Getter as PropertyAccessor
import settingsstate.SupportStateGetter
import app.support.mapper.SupportItemMapper

class ViewStateMapperGetter(
    val supportItemMapper: SupportItemMapper
) : PropertyAccessor<AppState, Any?> {
    override fun get(state: AppState): Any? {
        return supportItemMapper.map(SupportStateGetter.INSTANCE.invoke(state))
    }
}
