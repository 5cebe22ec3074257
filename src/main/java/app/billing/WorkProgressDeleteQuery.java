package app.billing;

import l1.x_2;

public final class WorkProgressDeleteQuery extends i.d_2 {
    public final int variant;

    public WorkProgressDeleteQuery(x_2 database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String e() {
        switch (this.variant) {
            case 0:
                return "DELETE from WorkProgress where work_spec_id=?";
            default:
                return "DELETE FROM WorkProgress";
        }
    }
}
