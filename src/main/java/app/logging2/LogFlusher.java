/*
 * Declares a flush action and a setter for a string tag.
 */
package app.logging2;

public interface LogFlusher {

    void flush();

    void setTag(final String contextReason);
}
