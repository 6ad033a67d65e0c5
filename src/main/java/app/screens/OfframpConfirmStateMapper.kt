/*
 * Adapts OfframpConfirmStateMapper to a function type over WithdrawState, returning whatever its
 * map call returns.
 */
package app.screens

import offramp.preview.OfframpConfirmStateMapper
import app.offramp.WithdrawState

class OfframpConfirmStateMapperFunction(private val mapper: OfframpConfirmStateMapper) :
    (WithdrawState) -> Any? {

    override fun invoke(offrampState: WithdrawState): Any? {
        return mapper.map(offrampState)
    }
}
