/*
 * Defines ticket submission as a middleware over NewTicketRequest. The nested implementation
 * spreads each request field into SupportDataSource.submit, and submit forwards to execute, so
 * either entry point files the ticket.
 */
package app.config

import app.support.SupportDataSource
import app.usecase.UseCase.Middleware

public interface SupportSubmitter : Middleware<NewTicketRequest> {

    /** Files the ticket; the same as [execute], as the support reducer's submit effect calls it. */
    public suspend fun submit(request: NewTicketRequest) = execute(request)

    public class RepositorySupportSubmitter
        constructor(
            private val supportRepository: SupportDataSource,
        ) : SupportSubmitter {
            // Argument order must match the repository's submit signature; several fields are
            // plain Strings, so a swap would still compile but would send wrong data.
            override suspend fun execute(new: NewTicketRequest) =
                supportRepository.submit(
                    new.inputText,
                    new.versionName,
                    new.walletAddress,
                    new.publicKeyId,
                    new.countryCode,
                    new.activeFeatureFlags,
                    new.externalDeviceId,
                )
        }
}
