/*
 * Registers Koin singletons for grants. GrantRepository is served as DropsRepository, a
 * SharedPreferences-backed GrantSignatureStore is served as SignatureCache, and the remaining
 * bindings are the mapper and formatter chain the repository uses. Each binding wraps a root-scope
 * BeanDefinition with CameraStates.createComponentHolder before the conditional step that follows
 * it. From outside this module, the bindings resolve the Apollo client wrapper, network and user
 * lookups, configuration values, the clock, the currency formatter, the logger and
 * Base64Converter.
 */
package app.signature

import org.koin.android.ext.koin.androidApplication
import android.content.Context
import org.koin.dsl.module
import app.network.PreferredEthereumNetworkUseCase
import app.logging2.Logger
import app.di.dispatchers.getIoDispatcher
import app.repository.DropsRepository
import signature.SignatureCache
import app.config.GetUserConfigurationValue
import app.grants.ClaimableStatusMapper
import app.grants.GrantAmountFormatter
import app.grants.GrantListMapper
import app.grants.TransactionStatusMapper
import app.grants.WelcomeGrantMapper
import app.grants2.GrantRepository
import app.grants2.GrantSignatureStore
import app.apollo.ApolloClientWrapper
import app.encoding.Base64Converter
import currency.CurrencyFormatter
import app.time.DateTimeProvider as Clock
import domain.UserRepository
import org.koin.core.registry.ScopeRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import app.camera.CameraStates

val module =
  module {
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    // Kind.Singleton makes Koin keep one instance per definition, so every consumer of a given
    // mapper or formatter here shares the same object.
    val kind = Kind.Singleton

    // DropsRepository consumers receive a GrantRepository built with the IO dispatcher,
    // ApolloClientWrapper, GrantListMapper, GrantAmountFormatter, the preferred Ethereum network
    // use case and UserRepository.
    val dropsRepositoryFactory =
      CameraStates.createComponentHolder(
        BeanDefinition(
          rootQualifier,
          DropsRepository::class,
          null,
          { _: ParametersHolder ->
            GrantRepository(
              getIoDispatcher(),
              get(ApolloClientWrapper::class, null, null),
              get(GrantListMapper::class, null, null),
              get(GrantAmountFormatter::class, null, null),
              get(PreferredEthereumNetworkUseCase::class, null, null),
              get(UserRepository::class, null, null),
            )
          },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(dropsRepositoryFactory)
    }

    // SignatureCache is served by GrantSignatureStore, persisted in SharedPreferences through
    // Base64Converter.
    val signatureCacheFactory =
      CameraStates.createComponentHolder(
        BeanDefinition(
          rootQualifier,
          SignatureCache::class,
          null,
          { _: ParametersHolder ->
            val context = androidApplication()
            // MODE_PRIVATE keeps the file readable only by this app. Changing the file name would
            // point the store at a different, empty file, and signatures saved earlier would no
            // longer be found.
            val sharedPreferences =
              context.getSharedPreferences("signature_images_shared_preferences", Context.MODE_PRIVATE)
            GrantSignatureStore(sharedPreferences, get(Base64Converter::class, null, null))
          },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(signatureCacheFactory)
    }

    // GrantListMapper needs TransactionStatusMapper, ClaimableStatusMapper, WelcomeGrantMapper and
    // GrantAmountFormatter, all defined later in this module, plus GetUserConfigurationValue and the clock.
    val grantListMapperFactory =
      CameraStates.createComponentHolder(
        BeanDefinition(
          rootQualifier,
          GrantListMapper::class,
          null,
          { _: ParametersHolder ->
            GrantListMapper(
              get(TransactionStatusMapper::class, null, null),
              get(ClaimableStatusMapper::class, null, null),
              get(WelcomeGrantMapper::class, null, null),
              get(GetUserConfigurationValue::class, null, null),
              get(GrantAmountFormatter::class, null, null),
              get(Clock::class, null, null),
            )
          },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(grantListMapperFactory)
    }

    // TransactionStatusMapper takes no dependencies, and its single instance is shared by
    // GrantListMapper and WelcomeGrantMapper.
    val transactionStatusMapperFactory =
      CameraStates.createComponentHolder(
        BeanDefinition(
          rootQualifier,
          TransactionStatusMapper::class,
          null,
          { _: ParametersHolder -> TransactionStatusMapper() },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(transactionStatusMapperFactory)
    }

    // ClaimableStatusMapper depends only on the clock. Like TransactionStatusMapper, it is
    // injected into both GrantListMapper and WelcomeGrantMapper.
    val claimableStatusMapperFactory =
      CameraStates.createComponentHolder(
        BeanDefinition(
          rootQualifier,
          ClaimableStatusMapper::class,
          null,
          { _: ParametersHolder -> ClaimableStatusMapper(get(Clock::class, null, null)) },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(claimableStatusMapperFactory)
    }

    // WelcomeGrantMapper reuses the same status-mapper singletons as GrantListMapper, and it also
    // takes the clock, the currency formatter and the logger.
    val welcomeGrantMapperFactory =
      CameraStates.createComponentHolder(
        BeanDefinition(
          rootQualifier,
          WelcomeGrantMapper::class,
          null,
          { _: ParametersHolder ->
            WelcomeGrantMapper(
              get(TransactionStatusMapper::class, null, null),
              get(ClaimableStatusMapper::class, null, null),
              get(Clock::class, null, null),
              get(CurrencyFormatter::class, null, null),
              get(Logger::class, null, null),
            )
          },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(welcomeGrantMapperFactory)
    }

    // GrantAmountFormatter wraps CurrencyFormatter, and the same instance goes to both
    // GrantRepository and GrantListMapper.
    val grantAmountFormatterFactory =
      CameraStates.createComponentHolder(
        BeanDefinition(
          rootQualifier,
          GrantAmountFormatter::class,
          null,
          { _: ParametersHolder -> GrantAmountFormatter(get(CurrencyFormatter::class, null, null)) },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(grantAmountFormatterFactory)
    }
  }
