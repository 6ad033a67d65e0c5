package legal

/**
 * The claim reducer (app/claim2) imports the trading-terms check under this package; it is the one
 * in tradingusecase that app/legal/di2 binds.
 */
typealias IsTradingLegalAcceptedUseCase = tradingusecase.IsTradingLegalAcceptedUseCase
