/*
 * Builds a SyncService from the scope's legal document source, legal status source, accept-legal
 * use case and Logger. Each is fetched with no qualifier and passed positionally in constructor
 * order. The parameters holder is ignored, and each call yields a new SyncService.
 */
package di7

import app.legal.usecase.AcceptLegalUseCase
import app.legal.usecase.LegalDocumentSource
import app.legal.usecase.LegalStatusSource
import app.logging2.Logger
import app.verification6.SyncService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di.callforms.get

object SyncServiceFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        val legalDoc = p1.get<LegalDocumentSource>(null, LegalDocumentSource::class, null)
        val status = p1.get<LegalStatusSource>(null, LegalStatusSource::class, null)
        val accept = p1.get<AcceptLegalUseCase>(null, AcceptLegalUseCase::class, null)
        val logger = p1.get<Logger>(null, Logger::class, null)
        return SyncService(legalDoc, status, accept, logger)
    }
}
