/*
 * Supplies Room with a reusable delete statement for the WorkProgress table whose SQL depends on
 * the variant.
 */
package app.billing;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkProgressDeleteQuery extends SharedSQLiteStatement {
    public final int variant;

    public WorkProgressDeleteQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            // Variant 0 binds one work_spec_id to the placeholder; any other variant deletes every
            // row.
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
