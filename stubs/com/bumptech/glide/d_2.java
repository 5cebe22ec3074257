// Stand-in for minified static helpers of the library copies: s queries a Room database (DBUtil),
// G makes a thread-safe Glide object pool (FactoryPools) seen as a k0.b_2.
package com.bumptech.glide;

import android.database.Cursor;

import androidx.core.util.Pools;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.bumptech.glide.util.pool.FactoryPools;

import k0.b_2;

public final class d_2 {
    public static Cursor s(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    public static b_2 G(int size, FactoryPools.Factory factory) {
        Pools.Pool pool = FactoryPools.threadSafe(size, factory);
        return new b_2() {
            @Override
            public Object j() {
                return pool.acquire();
            }

            @Override
            public boolean d(Object instance) {
                return pool.release(instance);
            }
        };
    }
}
