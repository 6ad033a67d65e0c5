/*
 * Returns Screen.FindBy, typed as Any, every time it is invoked.
 */
package app.cloudbackup2

import analytics3.Screen

object FindByScreenProvider : Function0<Any> {
    override fun invoke(): Any = Screen.FindBy
}
