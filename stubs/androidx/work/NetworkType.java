// Stand-in for androidx.work's NetworkType (androidx.work is not on Maven Central): the constants
// that app.gen.GameHelpers converts to and from.
package androidx.work;

public enum NetworkType {
    NOT_REQUIRED, CONNECTED, UNMETERED, NOT_ROAMING, METERED, TEMPORARILY_UNMETERED
}
