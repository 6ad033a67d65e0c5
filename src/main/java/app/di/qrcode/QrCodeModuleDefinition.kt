/*
 * Registers four root-scope singletons with Koin: three QrCodeFactory builders for user id, public
 * key and wallet address, each told apart by a named qualifier, and the address screen view model,
 * found by type alone. Each registration follows the same steps: describe it as a BeanDefinition,
 * hand that and the module builder to CameraStates.createComponentHolder, then queue the returned
 * holder for eager creation when the builder asks for it.
 */
package app.di.qrcode

import address.AddressScreenViewModel
import app.camera.CameraStates
import app.qrcode.QrCodeFactory
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.qualifier.named
import org.koin.core.module.Module as ModuleBuilder
import app.di.callforms.QualifierFactory
import app.di.callforms.createdAtStart

internal object QrCodeModuleDefinition : (ModuleBuilder) -> Unit {
    override fun invoke(builder: ModuleBuilder) {
        // All three factories share the primary type QrCodeFactory, so these qualifier names are
        // the only thing separating them and must stay distinct.
        val userQualifier = QualifierFactory.named("userQrCodeBuilder")
        val userDefinition = BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = QrCodeFactory::class,
            qualifier = userQualifier,
            definition = UserQrCodeBuilderFactory,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        // The returned holder, not the definition, is what gets queued for eager creation below.
        val userFactory = CameraStates.createComponentHolder(userDefinition, builder)
        // Modules created at start register their singletons for eager creation.
        if (builder.createdAtStart) {
            builder.prepareForCreationAtStart(userFactory)
        }

        val publicKeyQualifier = QualifierFactory.named("publicKeyQrCodeBuilder")
        val publicKeyDefinition = BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = QrCodeFactory::class,
            qualifier = publicKeyQualifier,
            definition = PublicKeyQrCodeBuilderFactory,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val publicKeyFactory = CameraStates.createComponentHolder(publicKeyDefinition, builder)
        if (builder.createdAtStart) {
            builder.prepareForCreationAtStart(publicKeyFactory)
        }

        // AddressScreenViewModelFactory asks for this exact name, so renaming it here means
        // renaming it there too.
        val addressQualifier = QualifierFactory.named("addressQrCodeBuilder")
        val addressDefinition = BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = QrCodeFactory::class,
            qualifier = addressQualifier,
            definition = AddressQrCodeBuilderFactory,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val addressFactory = CameraStates.createComponentHolder(addressDefinition, builder)
        if (builder.createdAtStart) {
            builder.prepareForCreationAtStart(addressFactory)
        }

        // With no qualifier, callers get this view model by asking for AddressScreenViewModel
        // alone, and as a singleton every lookup shares one instance.
        val addressScreenViewModelDefinition = BeanDefinition(
            scopeQualifier = ScopeRegistry.rootScopeQualifier,
            primaryType = AddressScreenViewModel::class,
            qualifier = null,
            definition = AddressScreenViewModelFactory,
            kind = Kind.Singleton,
            secondaryTypes = emptyList(),
        )
        val addressScreenViewModelFactory =
            CameraStates.createComponentHolder(addressScreenViewModelDefinition, builder)
        if (builder.createdAtStart) {
            builder.prepareForCreationAtStart(addressScreenViewModelFactory)
        }
    }
}
