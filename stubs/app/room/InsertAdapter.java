// Stand-in for Room's insertion adapter of the preference table (ActionHandler's unreached copy).
package app.room;

import app.billing.PreferenceEntry;

public interface InsertAdapter {
    void insert(PreferenceEntry entry);
}
