// Stand-in for Firebase measurement's upload queue store (not served).
package f5;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class j_2 {
    public Object b = new a4_2();
    public SQLiteDatabase database;

    public void U(List ids) {
    }

    public void S() {
        database.beginTransaction();
    }

    public void m() {
    }

    public void n() {
    }

    public SQLiteDatabase F() {
        return database;
    }

    public void r() {
        database.setTransactionSuccessful();
    }

    public void T() {
        database.endTransaction();
    }
}
