/*
 * Stateless function object returning Screen.SupportSettings; SupportActionReducer emits it for
 * OpenSettings.
 */
package app.support

import analytics3.Screen

public object SupportSettingsScreenLambda : Function0<Screen.SupportSettings> {
    override fun invoke(): Screen.SupportSettings = Screen.SupportSettings
}
