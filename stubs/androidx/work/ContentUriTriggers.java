// Stand-in for androidx.work's ContentUriTriggers (androidx.work is not on Maven Central): keeps
// each content URI with its descendants flag, in the order added.
package androidx.work;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentUriTriggers {
    private final Map<Uri, Boolean> triggers = new LinkedHashMap<>();

    public void add(Uri uri, boolean triggerForDescendants) {
        triggers.put(uri, triggerForDescendants);
    }

    /**
     * Returns the map of URI to descendants flag, where androidx.work's class returns a set of
     * ContentUriTriggers.Trigger objects.
     */
    public Map<Uri, Boolean> getTriggers() {
        return triggers;
    }
}
