// Stand-in for the LitePal ORM's entry point, written for this project (a small SQLite-backed replacement).
package org.litepal;

import android.content.Context;

import org.litepal.crud.LitePalDb;

public class LitePal {

    private LitePal() {
    }

    /** Keeps the application context; the database "litepal.db" is opened on first use. */
    public static void initialize(Context context) {
        LitePalDb.init(context);
    }

    /** conditions[0] is a where clause such as "userId=?", the rest are its arguments (bound as parameters). */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
