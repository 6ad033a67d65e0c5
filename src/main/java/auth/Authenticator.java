package auth;

import com.google.android.gms.tasks.Task;

/**
 * Supplies auth tokens, either directly through getToken or as a Task from requestToken.
 */
public interface Authenticator {

    String getToken();
    void signOut();
    void refresh();
    Task<String> requestToken();


}
