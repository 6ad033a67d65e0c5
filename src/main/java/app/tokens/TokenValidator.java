/*
 * Contract that decides whether a given Token passes a validity check.
 */
package app.tokens;

import com.lanbetor.data.networking.tokens.Token;

public interface TokenValidator {
    boolean isValid(Token token);
}
