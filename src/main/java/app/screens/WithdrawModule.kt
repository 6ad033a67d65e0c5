package app.screens

import app.offramp.WithdrawState
import app.qualifiers.QualifierFactory
import app.registry.ModuleRegistrar
import app.store.LocalStateViewModel

// Registers one view model factory per withdraw step, each under that step's qualifier.
val WithdrawModule: gh0.a_2 = androidx.appcompat.widget.p_2.h {
    // Every registration below shares this root scope qualifier, so the step key or qualifier is
    // what separates the view model factories.
    val rootScopeQualifier = jh0.b_2.c
    // Apart from the step key and the factory object, each call repeats the same arguments: the
    // module twice and the fixed "module" and "factory" labels.
    ModuleRegistrar.register(
        dh0.a_2(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpCheckoutStep.key,
            WithdrawViewModelFactory2,
            dh0.c_2.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    ModuleRegistrar.register(
        dh0.a_2(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpPreviewStep.key,
            WithdrawViewModelInitializer,
            dh0.c_2.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    ModuleRegistrar.register(
        dh0.a_2(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpAmountPickerStep.key,
            WithdrawViewModelFactory,
            dh0.c_2.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    ModuleRegistrar.register(
        dh0.a_2(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpConfirmStep.key,
            OfframpViewModelLambda,
            dh0.c_2.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )
    ModuleRegistrar.register(
        dh0.a_2(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpConfirmStep.key,
            ProfileViewModelFactory,
            dh0.c_2.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    ModuleRegistrar.register(
        dh0.a_2(
            rootScopeQualifier,
            LocalStateViewModel::class,
            WithdrawState.WithdrawStep.OfframpStep.OfframpSuccessStep.key,
            DelegateViewModelFactory,
            dh0.c_2.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )

    // This step has no ready key like the offramp steps, so its qualifier is built from
    // qualifierName through QualifierFactory.
    ModuleRegistrar.register(
        dh0.a_2(
            rootScopeQualifier,
            LocalStateViewModel::class,
            QualifierFactory.create(WithdrawState.WithdrawStep.DorbeFenStep.DorbeFenWebViewStep.qualifierName),
            TabStateBindingFactory,
            dh0.c_2.Factory,
            emptyList(),
        ),
        this,
        this,
        "module",
        "factory",
    )
}
