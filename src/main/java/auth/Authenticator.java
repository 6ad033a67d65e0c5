package auth;

import tasks.Task2;

/**
 * Supplies auth tokens, either directly through getToken or as a Task2 from requestToken.
 */
public interface Authenticator {

    String getToken();
    void signOut();
    void refresh();
    Task2<String> requestToken();


}
