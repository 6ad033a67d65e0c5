package app.di.qrcode

import address.AddressScreenViewModel
import app.qrcode.QrCodeFactory
import instance.InstanceContext
import naming.QualifierFactory
import scope.Scope
import user.UserRepository

internal object AddressScreenViewModelFactory : (Scope, InstanceContext) -> AddressScreenViewModel {
    override fun invoke(scope: Scope, instanceContext: InstanceContext): AddressScreenViewModel {
        // The qualifier name must equal the one registered in QrCodeModuleDefinition, or the
        // wallet-address factory will not resolve.
        return AddressScreenViewModel.Impl(
            userRepository = scope.get(null, UserRepository::class, null),
            addressQrCodeBuilder = scope.get(
                null,
                QrCodeFactory::class,
                QualifierFactory.named("addressQrCodeBuilder"),
            ),
        )
    }
}
