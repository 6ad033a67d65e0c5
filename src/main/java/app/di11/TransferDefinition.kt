/*
 * Supplies Koin with a DeleteUserImages, giving DeleteUserImagesImpl the scope's
 * VerificationRepository as userService plus a Logger2; no logged-in user provider is involved.
 */
package app.di11

import app.identity.query.DeleteUserImages
import app.identity.query.DeleteUserImages.DeleteUserImagesImpl
import app.logging2.Logger2
import auth.verification.remote.VerificationRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object TransferDefinition : Function2<Scope, ParametersHolder, DeleteUserImages> {

    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): DeleteUserImages {
        return DeleteUserImagesImpl(
            userService = `$this$single`.get<VerificationRepository>(),
            logger = `$this$single`.get<Logger2>(),
        )
    }

}
