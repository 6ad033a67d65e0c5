/*
 * Lambda that produces the RequestData analytics screen whenever it is invoked.
 */
package app.cloudbackup2

import analytics3.Screen

data object GetPriceAlertsDestination : () -> Any {
    override fun invoke() = Screen.RequestData
}
