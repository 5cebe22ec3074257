// Stand-in for Room's insertion adapters of WorkManager's tables (kind 1: Preference), built by
// ActionHandler's and MultiHandler's unreached copies: it writes the row into the database.
package app.billing;

import androidx.room.RoomDatabase;

import app.room.InsertAdapter;

public final class DietItem implements InsertAdapter {
    public final Object owner;
    public final RoomDatabase database;
    public final int kind;

    public DietItem(Object owner, Object database, int kind) {
        this.owner = owner;
        this.database = (RoomDatabase) database;
        this.kind = kind;
    }

    @Override
    public void insert(PreferenceEntry entry) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)", new Object[]{entry.key, entry.value});
    }
}
