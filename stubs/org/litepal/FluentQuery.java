// Part of the LitePal stand-in written for this project: a query with a where clause.
package org.litepal;

import java.util.List;

import org.litepal.crud.LitePalDb;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions == null ? new String[0] : conditions.clone();
    }

    /** The stored rows of modelClass's table matching the where clause, as new (saved) instances. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalDb.find(modelClass, conditions);
    }
}
