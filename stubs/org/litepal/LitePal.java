// Stand-in for the LitePal ORM's entry point, written for this project (a small SQLite store).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalDb;

public class LitePal {
    public static void initialize(Context context) { LitePalDb.open(context); }

    /** conditions[0] is a where clause such as "userId=?", the rest are its arguments. */
    public static LitePalDb where(String... conditions) { return new LitePalDb(conditions); }
}
