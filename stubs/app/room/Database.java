// Alias of Room's RoomDatabase for ActionHandler's unreached preference-table copy.
package app.room;

import androidx.room.RoomDatabase;

public abstract class Database extends RoomDatabase {
}
