/*
 * Registers the grant feature's reducers, mappers, formatters and services as one Koin module,
 * passing each BeanDefinition with the module to CameraStates.createComponentHolder. The two
 * Reducer bindings share one primary type and are told apart only by a ClassKey qualifier naming
 * their state class. Every other binding is unqualified and keyed by its own class alone. Their
 * constructors draw collaborators from the container, which may include other entries in this
 * module.
 */
package app.di19

import app.explore.StringProvider as AnalyticsService
import org.koin.dsl.module
import app.bloc.Reducer
import app.camera.CameraStates
import app.grant.GrantScreenDependencies
import app.grant.ReportService
import app.grant.overview.DorraLorMapper
import app.grant.overview.GrantChequeCardTypeMapper
import app.grant.overview.GrantIdTextMapper
import app.grant.overview.GrantStatusMapper
import app.grant.overview.RedeemReservedGrantsCardMapper
import app.grant.overview.SettingsService
import app.grant.state.GrantReducer
import app.grant.state.GrantState
import app.key.ClassKey
import app.screen.deps.ScreenDependencies
import beta.grant.BetaGrantInfoReducer
import beta.grant.BetaGrantInfoState
import grant.details.GrantAmountFormatter
import grant.details.GrantDetailsMapper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import text.format.ResourceDateFormatter
import app.di.callforms.RootQualifier

// Every definition is a singleton in the root scope; eager modules also schedule it for creation at start.
val appModule: Module = module {
    // Every binding passes this as its scope qualifier, which places it in the root scope rather
    // than in a scope that must be opened first.
    val rootQualifier = RootQualifier.root
    val singleton = Kind.Singleton

    // Both reducers register under the primary type Reducer, and the ClassKey qualifier is all
    // that separates them. A lookup must name GrantState or BetaGrantInfoState to get the matching
    // reducer. Without the qualifier there would be two unqualified definitions of one type.
    val grantReducerFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, Reducer::class, ClassKey(GrantState::class), { GrantReducer() }, singleton, emptyList()),
        this,
    )
    // The holder is queued for eager creation only when the module is flagged to create at start.
    // Otherwise the singleton is built on its first lookup and reused after that.
    if (_createdAtStart) {
        prepareForCreationAtStart(grantReducerFactory)
    }

    val betaGrantInfoReducerFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, Reducer::class, ClassKey(BetaGrantInfoState::class), { BetaGrantInfoReducer() }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(betaGrantInfoReducerFactory)
    }

    // The trailing emptyList() gives no secondary types, so each binding is found only by its
    // exact primary class and not by any interface it implements.
    val grantScreenDependenciesFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, GrantScreenDependencies::class, null, { GrantScreenDependencies(get(), get(), get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(grantScreenDependenciesFactory)
    }

    // Each factory resolves its constructor's dependencies by type inside its lambda, when the
    // definition is first created.
    val reportServiceFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, ReportService::class, null, { ReportService(get(), get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(reportServiceFactory)
    }

    val screenDependenciesFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, ScreenDependencies::class, null, { ScreenDependencies(get(), get(), get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(screenDependenciesFactory)
    }

    // The five get() calls are matched by declared type to GrantDetailsMapper's five constructor
    // parameters. If any of those types has no definition in the loaded modules, creation fails
    // when this mapper is first built.
    val grantDetailsMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, GrantDetailsMapper::class, null, { GrantDetailsMapper(get(), get(), get(), get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(grantDetailsMapperFactory)
    }

    val grantAmountFormatterFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, GrantAmountFormatter::class, null, { GrantAmountFormatter(get(), get(), get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(grantAmountFormatterFactory)
    }

    val grantStatusMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, GrantStatusMapper::class, null, { GrantStatusMapper(get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(grantStatusMapperFactory)
    }

    // SettingsService and GrantChequeCardTypeMapper take no constructor arguments, so creating
    // them needs no other definition to exist.
    val settingsServiceFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, SettingsService::class, null, { SettingsService() }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(settingsServiceFactory)
    }

    val grantIdTextMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, GrantIdTextMapper::class, null, { GrantIdTextMapper(get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(grantIdTextMapperFactory)
    }

    val grantChequeCardTypeMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, GrantChequeCardTypeMapper::class, null, { GrantChequeCardTypeMapper() }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(grantChequeCardTypeMapperFactory)
    }

    val redeemReservedGrantsCardMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, RedeemReservedGrantsCardMapper::class, null, { RedeemReservedGrantsCardMapper(get(), get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(redeemReservedGrantsCardMapperFactory)
    }

    // DorraLorMapper resolves seven values, the most of any binding here, so it depends on more
    // definitions being present than any other entry.
    val dorraLorMapperFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, DorraLorMapper::class, null, { DorraLorMapper(get(), get(), get(), get(), get(), get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(dorraLorMapperFactory)
    }

    val resourceDateFormatterFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, ResourceDateFormatter::class, null, { ResourceDateFormatter(get(), get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(resourceDateFormatterFactory)
    }

    // AnalyticsService is the import alias for app.explore.StringProvider, so this entry is
    // registered and looked up as StringProvider. The alias name exists only in this file.
    val analyticsServiceFactory = CameraStates.createComponentHolder(
        BeanDefinition(rootQualifier, AnalyticsService::class, null, { AnalyticsService(get()) }, singleton, emptyList()),
        this,
    )
    if (_createdAtStart) {
        prepareForCreationAtStart(analyticsServiceFactory)
    }
}
