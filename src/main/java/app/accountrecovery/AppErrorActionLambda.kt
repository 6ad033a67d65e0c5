/*
 * Zero-argument function that wraps the AppError given at construction in
 * ScreenState.ErrorOccurred each time it is invoked.
 */
package app.accountrecovery

import app.state6.ScreenState
import com.lanbetor.domain.common.error.AppError
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AppErrorActionLambda(private val error: AppError): Lambda<Object>(0), Function0<Object> {

    override fun invoke(): Object {
        return ScreenState.ErrorOccurred(error) as Object
    }

}
