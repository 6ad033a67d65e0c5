package app.di.qrcode

import address.AddressScreenViewModel
import app.camera.CameraStates
import app.qrcode.QrCodeFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import naming.QualifierFactory
import org.koin.core.registry.ScopeRegistry

/**
 * Registers three QrCodeFactory singletons that share one type and differ only by qualifier name,
 * plus the address screen view model.
 */
internal object QrCodeModuleDefinition : (Module) -> Unit {
    override fun invoke(builder: Module) {
        val userQualifier = QualifierFactory.named("userQrCodeBuilder")
        // As a singleton, every lookup under this name shares one instance.
        val userDefinition = BeanDefinition(
            rootContext = ScopeRegistry.rootScopeQualifier,
            instanceType = QrCodeFactory::class,
            primaryQualifier = userQualifier,
            factoryFunction = UserQrCodeBuilderFactory,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val userFactory = CameraStates.createComponentHolder(userDefinition, builder)
        // Modules created at start register their singletons for eager creation.
        if (builder._createdAtStart) {
            builder.prepareForCreationAtStart(userFactory)
        }

        val publicKeyQualifier = QualifierFactory.named("publicKeyQrCodeBuilder")
        val publicKeyDefinition = BeanDefinition(
            rootContext = ScopeRegistry.rootScopeQualifier,
            instanceType = QrCodeFactory::class,
            primaryQualifier = publicKeyQualifier,
            factoryFunction = PublicKeyQrCodeBuilderFactory,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val publicKeyFactory = CameraStates.createComponentHolder(publicKeyDefinition, builder)
        if (builder._createdAtStart) {
            builder.prepareForCreationAtStart(publicKeyFactory)
        }

        // This name must equal the one AddressScreenViewModelFactory requests, since lookups match
        // the string exactly.
        val addressQualifier = QualifierFactory.named("addressQrCodeBuilder")
        val addressDefinition = BeanDefinition(
            rootContext = ScopeRegistry.rootScopeQualifier,
            instanceType = QrCodeFactory::class,
            primaryQualifier = addressQualifier,
            factoryFunction = AddressQrCodeBuilderFactory,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val addressFactory = CameraStates.createComponentHolder(addressDefinition, builder)
        if (builder._createdAtStart) {
            builder.prepareForCreationAtStart(addressFactory)
        }

        // Registered without a qualifier, so it is looked up by type alone, unlike the three QR
        // code factories.
        val addressScreenViewModelDefinition = BeanDefinition(
            rootContext = ScopeRegistry.rootScopeQualifier,
            instanceType = AddressScreenViewModel::class,
            primaryQualifier = null,
            factoryFunction = AddressScreenViewModelFactory,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val addressScreenViewModelFactory =
            CameraStates.createComponentHolder(addressScreenViewModelDefinition, builder)
        if (builder._createdAtStart) {
            builder.prepareForCreationAtStart(addressScreenViewModelFactory)
        }
    }
}
