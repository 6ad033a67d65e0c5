/*
 * Default Claim.grantId supplier; each call builds a GrantId from an empty string.
 */
package claiming

import app.signature2.GrantId

object DefaultGrantId : () -> GrantId {
    override fun invoke(): GrantId {
        return GrantId("")
    }
}
