/*
 * Creates the address screen view model for Koin, taking the user repository from the scope and
 * the QR code factory registered under the addressQrCodeBuilder name.
 */
package app.di.qrcode

import address.AddressScreenViewModel
import app.qrcode.QrCodeFactory
import org.koin.core.scope.Scope
import domain.UserRepository
import org.koin.core.qualifier.named
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.QualifierFactory
import app.di.callforms.get

internal object AddressScreenViewModelFactory : (Scope, ParametersHolder) -> AddressScreenViewModel {
    override fun invoke(scope: Scope, instanceContext: ParametersHolder): AddressScreenViewModel {
        // The qualifier string must match the name QrCodeModuleDefinition registers the address
        // factory under, or this lookup finds no definition.
        return AddressScreenViewModel.Impl(
            userRepository = scope.get(null, UserRepository::class, null),
            addressQrCodeBuilder = scope.get(
                QrCodeFactory::class,
                QualifierFactory.named("addressQrCodeBuilder"),
                null,
            ),
        )
    }
}
