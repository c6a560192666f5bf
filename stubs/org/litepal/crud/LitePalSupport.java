// Stand-in for the LitePal ORM's model base class, written for this project (a small SQLite-backed replacement).
package org.litepal.crud;

/** Base class of stored models. Its state is transient so Gson and Serializable ignore it. */
public class LitePalSupport {

    private transient long baseObjId;
    private transient boolean saved;

    public LitePalSupport() {
    }

    /** True once this object was stored in, or loaded from, the database. */
    public boolean isSaved() {
        return saved;
    }

    /**
     * Updates the rows matching the where clause (conditions[0], the rest its arguments) with this object's
     * values; inserts it when none match. Without conditions, updates this object's own row if it has one.
     */
    public boolean saveOrUpdate(String... conditions) {
        long id = LitePalDb.saveOrUpdate(this, saved ? baseObjId : 0, conditions);
        if (id > 0) {
            markSaved(id);
            return true;
        }
        return false;
    }

    void markSaved(long id) {
        baseObjId = id;
        saved = true;
    }
}
