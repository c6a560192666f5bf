// Stand-in for the LitePal ORM's model base class, written for this project.
package org.litepal.crud;

/** Base class of stored models; its state is transient, so Serializable and Gson skip it. */
public class LitePalSupport {
    transient boolean saved;

    public LitePalSupport() { }

    /** True once this object was stored in, or loaded from, the database. */
    public boolean isSaved() { return saved; }

    /** Updates the rows matching the where clause (as in LitePal.where) with this object, or inserts it. */
    public boolean saveOrUpdate(String... conditions) {
        boolean done = LitePalDb.saveOrUpdate(this, conditions);
        saved |= done;
        return done;
    }
}
