/*
 * Wraps identity() on a Native as a callable object of type (Native) -> Native.
 */
package verification

import app.functional.identity

object NativeIdentity : @Suppress("UtilityClassWithPublicConstructor") (FlowType.Native) -> FlowType.Native {

    override fun invoke(p0: FlowType.Native): FlowType.Native =
        p0.identity()
}
