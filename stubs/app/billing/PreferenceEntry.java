// Stand-in for WorkManager's Preference row (a key and a long value).
package app.billing;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
