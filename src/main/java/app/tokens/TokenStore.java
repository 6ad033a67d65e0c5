/*
 * Contract for holding a Token: read it, replace it or clear it.
 */
package app.tokens;

import com.lanbetor.data.networking.tokens.Token;

public interface TokenStore {
    void clear();
    Token get();
    void save(Token token);
}
