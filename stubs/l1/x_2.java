// Alias of Room's RoomDatabase under a minified name, for the unreached Room copies.
package l1;

import androidx.room.RoomDatabase;

public abstract class x_2 extends RoomDatabase {
}
