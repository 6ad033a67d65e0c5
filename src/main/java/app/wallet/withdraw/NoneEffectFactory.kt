/*
 * Returns Screen.WithdrawSelectExchange on every call. WithdrawReducer emits its shared instance
 * when providers reload.
 */
package app.wallet.withdraw

import analytics3.Screen

class NoneEffectFactory : () -> Screen {
    override fun invoke(): Screen {
        return Screen.WithdrawSelectExchange
    }

    companion object {
        val instance: NoneEffectFactory = NoneEffectFactory()
    }
}
