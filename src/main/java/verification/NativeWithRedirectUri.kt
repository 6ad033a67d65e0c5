/*
 * Returns a copy of the Native with only redirectUri replaced, leaving the passed instance
 * unmodified.
 */
package verification

object NativeWithRedirectUri : @Suppress("UtilityClassWithPublicConstructor") (FlowType.Native, String) -> FlowType.Native {

    override fun invoke(native: FlowType.Native, value: String): FlowType.Native =
        native.copy(redirectUri = value)
}
