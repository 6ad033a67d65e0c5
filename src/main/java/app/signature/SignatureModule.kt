package app.signature

import android.content.Context
import org.koin.dsl.module
import app.login.Analytics
import app.coroutines.CoroutineDispatchers
import app.di.dispatchers.getIoDispatcher
import app.drops.DropsRepository
import app.drops.SignatureCache
import app.features.FeatureFlags
import app.grants.ClaimableStatusMapper
import app.grants.GrantAmountFormatter
import app.grants.GrantListMapper
import app.grants.TransactionStatusMapper
import app.grants.WelcomeGrantMapper
import app.grants2.GrantRepository
import app.grants2.GrantSignatureStore
import app.grantsapi.GrantsApi
import app.json.JsonSerializer
import app.locale.LocaleProvider
import app.time.Clock
import app.user.UserRepository
import org.koin.core.registry.ScopeRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

val module =
  module {
    // Every definition in this module shares this root qualifier and the kind below.
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    val kind = Kind.Singleton

    // DropsRepository is served by GrantRepository, which gets the IO dispatcher rather than a
    // CoroutineDispatchers instance.
    val dropsRepositoryFactory =
      el.a_2.d(
        BeanDefinition(
          rootQualifier,
          DropsRepository::class,
          null,
          { _: ParametersHolder ->
            GrantRepository(
              getIoDispatcher(this),
              a(null, GrantsApi::class, null),
              a(null, GrantListMapper::class, null),
              a(null, GrantAmountFormatter::class, null),
              a(null, UserRepository::class, null),
              a(null, Analytics::class, null),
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
    // JsonSerializer.
    val signatureCacheFactory =
      el.a_2.d(
        BeanDefinition(
          rootQualifier,
          SignatureCache::class,
          null,
          { _: ParametersHolder ->
            val context = ac.b_2.p(this)
            // The file name is the storage key: renaming it starts from an empty file and leaves
            // saved entries in the old one. MODE_PRIVATE keeps the file to this app.
            val sharedPreferences =
              context.getSharedPreferences("signature_images_shared_preferences", Context.MODE_PRIVATE)
            GrantSignatureStore(sharedPreferences, a(null, JsonSerializer::class, null))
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
    // GrantAmountFormatter, all defined later in this module, plus FeatureFlags and Clock.
    val grantListMapperFactory =
      el.a_2.d(
        BeanDefinition(
          rootQualifier,
          GrantListMapper::class,
          null,
          { _: ParametersHolder ->
            GrantListMapper(
              a(null, TransactionStatusMapper::class, null),
              a(null, ClaimableStatusMapper::class, null),
              a(null, WelcomeGrantMapper::class, null),
              a(null, FeatureFlags::class, null),
              a(null, GrantAmountFormatter::class, null),
              a(null, Clock::class, null),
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

    val transactionStatusMapperFactory =
      el.a_2.d(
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

    val claimableStatusMapperFactory =
      el.a_2.d(
        BeanDefinition(
          rootQualifier,
          ClaimableStatusMapper::class,
          null,
          { _: ParametersHolder -> ClaimableStatusMapper(a(null, Clock::class, null)) },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(claimableStatusMapperFactory)
    }

    // Uses the same TransactionStatusMapper and ClaimableStatusMapper definitions as
    // GrantListMapper.
    val welcomeGrantMapperFactory =
      el.a_2.d(
        BeanDefinition(
          rootQualifier,
          WelcomeGrantMapper::class,
          null,
          { _: ParametersHolder ->
            WelcomeGrantMapper(
              a(null, TransactionStatusMapper::class, null),
              a(null, ClaimableStatusMapper::class, null),
              a(null, Clock::class, null),
              a(null, LocaleProvider::class, null),
              a(null, CoroutineDispatchers::class, null),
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

    val grantAmountFormatterFactory =
      el.a_2.d(
        BeanDefinition(
          rootQualifier,
          GrantAmountFormatter::class,
          null,
          { _: ParametersHolder -> GrantAmountFormatter(a(null, LocaleProvider::class, null)) },
          kind,
          emptyList(),
        ),
        this,
      )
    if (a) {
      b(grantAmountFormatterFactory)
    }
  }
