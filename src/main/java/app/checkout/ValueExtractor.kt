/*
 * Maps a DepositMethod to its method property, returned as a nullable Any.
 */
package app.checkout

import deposit4.DepositMethod

class ValueExtractor : (DepositMethod) -> Any? {
    override fun invoke(p1: DepositMethod): Any? {
        return p1.method
    }
}
