package user.lorlelia

import analytics.settings.AppSettings
import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import domain.UserRepository

/**
 * The web account migration page for the signed-in user's wallet. The page's address is a setting
 * (AppSettings, as the backend's base URLs are): "lanbetor.url.web_account_migration", else
 * "lanbetor.url" (one host for every service) with the page's path, else the placeholder host.
 * The wallet address goes along as the `address` query parameter, so the page knows which account
 * the web account moves into.
 */
class GetWebAccountMigrationUrlImpl(
    private val userRepository: UserRepository,
    private val setting: (String) -> String? = { AppSettings.getInstance()[it] },
) : GetWebAccountMigrationUrl {

    override suspend fun invoke(): Either<AppError, String> =
        userRepository.getWalletAddress().map { address -> "${pageUrl()}?address=$address" }

    private fun pageUrl(): String {
        setting("lanbetor.url.web_account_migration")?.takeIf { it.isNotBlank() }?.let { return it }
        val host = setting("lanbetor.url")?.takeIf { it.isNotBlank() }
            ?: return "https://web.lanbetor.example/account-migration"
        return host.trimEnd('/') + "/web/account-migration"
    }
}
