package app.di13

import app.config.GetUserConfigurationValue
import app.domain.version.AppVersionProvider
import app.legal.usecase.LegalStatusUseCase
import app.logging2.Logger2
import app.network.NetworkStatusSource
import app.result.ResourceCache
import org.koin.core.context.GlobalContext
import app.update.AppStatusQuery
import app.update.AppUpdateQuery
import app.update.StoreServicesQuery
import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * AppMetadata is resolved through the global Koin, not this scope, and wrapped in MetadataGetter so
 * the status query reads the cache on each call instead of holding one value. Every other
 * dependency comes from the scope, and each must be registered or get() throws when this
 * definition runs.
 */
internal val ComposedServiceFactory: (Scope, ParametersHolder) -> AppStatusQuery.AppStatusQueryImpl =
  { it, _ ->

    val appMetadataGetter = MetadataGetter(
      GlobalContext.get().get<ResourceCache<*>>(TypeQualifier(AppMetadata::class))
    )

    val legalStatusUseCase: LegalStatusUseCase =
      // "it" is our scope
      it.get(clazz = LegalStatusUseCase::class)
    val storeServicesQuery: StoreServicesQuery =
      it.get(clazz = StoreServicesQuery::class)
    val appVersionProvider: AppVersionProvider =
      it.get(clazz = AppVersionProvider::class)
    val appUpdateQuery: AppUpdateQuery =
      it.get(clazz = AppUpdateQuery::class)
    val networkStatusSource: NetworkStatusSource =
      it.get(clazz = NetworkStatusSource::class)
    val getUserConfigurationValue: GetUserConfigurationValue =
      it.get(clazz = GetUserConfigurationValue::class)
    val logger: Logger2 =
      it.get(clazz = Logger2::class)

    AppStatusQuery.AppStatusQueryImpl(
      legalStatusUseCase = legalStatusUseCase,
      storeServicesQuery = storeServicesQuery,
      appVersionProvider = appVersionProvider,
      appUpdateQuery = appUpdateQuery,
      networkStatusSource = networkStatusSource,
      getUserConfigurationValue = getUserConfigurationValue,
      appMetadataGetter = appMetadataGetter,
      logger = logger
    )
  }
