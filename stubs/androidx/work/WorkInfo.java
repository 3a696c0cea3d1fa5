// Stand-in for androidx.work's WorkInfo (androidx.work is not on Maven Central): only its State,
// which app.gen.GameHelpers converts to and from.
package androidx.work;

/**
 * Has no fields, constructor or getters here, unlike androidx.work's WorkInfo, which carries an
 * id, a state, tags and output data.
 */
public final class WorkInfo {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
    }
}
