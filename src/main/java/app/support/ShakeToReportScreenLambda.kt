/*
 * Stateless function object returning Screen.ShakeToReportScreen; SupportReducer emits it for
 * Next.
 */
package app.support

import analytics3.Screen

public object ShakeToReportScreenLambda : Function0<Screen.ShakeToReportScreen> {
    override fun invoke(): Screen.ShakeToReportScreen = Screen.ShakeToReportScreen
}
