package app.domain.version;

import com.lanbetor.domain.common.error.AppError;

import kotlin.coroutines.Continuation;

import app.functional.Either;

public interface VersionFetcher {
    /**
     * This call suspends. Its result is either an AppError or the fetched VersionInfo.
     */
    Object fetch(Continuation<? super Either<? extends AppError, VersionInfo>> continuation);
}
