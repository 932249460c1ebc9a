// Stand-in for LitePal's org.litepal.crud.LitePalSupport (not served here): the base of the
// persisted beans; its row id is baseObjId. Works through org.litepal.LitePalDB.
package org.litepal.crud;

import org.litepal.LitePal;
import org.litepal.LitePalDB;
import org.litepal.crud.async.SaveExecutor;

import java.io.Serializable;
import java.util.List;

public class LitePalSupport implements Serializable {

    long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public void assignBaseObjId(long id) {
        baseObjId = id;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts this object, or updates its row when it was saved or found before. */
    public boolean save() {
        try {
            LitePalDB.save(this);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }

    /** Updates every row matching the conditions with this object's values, or saves it when none matches. */
    public boolean saveOrUpdate(String... conditions) {
        try {
            synchronized (LitePalDB.class) {
                if (conditions == null || conditions.length == 0) {
                    return save();
                }
                List<? extends LitePalSupport> found = LitePal.where(conditions).find(getClass());
                if (found.isEmpty()) {
                    return save();
                }
                // No transaction is opened around this loop here, while LitePal updates all the
                // matched rows inside one database transaction.
                for (LitePalSupport row : found) {
                    baseObjId = row.getBaseObjId();
                    LitePalDB.save(this);
                }
                return true;
            }
        } catch (RuntimeException e) {
            return false;
        }
    }

    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        return new SaveExecutor(() -> saveOrUpdate(conditions));
    }

    /** Deletes this object's row and the listed rows that point at it; returns the number of rows deleted. */
    public int delete() {
        if (!isSaved()) {
            return 0;
        }
        int n = LitePalDB.delete(getClass(), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return n;
    }
}
