// Stand-in for LitePal's org.litepal.FluentQuery (not served here): the where/order chain that
// LitePal.where and LitePal.order start. The where clause is passed to SQLite as given, its values
// as parameters.
package org.litepal;

import java.util.Arrays;
import java.util.List;

/**
 * Only where, order, find, findFirst and count are here; LitePal's own FluentQuery also has
 * select, limit, offset, the aggregate queries and async forms.
 */
public class FluentQuery {
    private String[] conditions;
    private String orderBy;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return find(modelClass, false);
    }

    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return LitePalDB.query(modelClass, clause(conditions), args(conditions), orderBy, null, null, isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    public <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> list = LitePalDB.query(modelClass, clause(conditions), args(conditions),
                orderBy == null ? "id" : orderBy, "1", null, isEager);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> modelClass) {
        return LitePalDB.count(modelClass, clause(conditions), args(conditions));
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
