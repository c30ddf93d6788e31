/*
 * Runs a count query whose instances are cached per thread by a nested b_2 subclass. The static
 * factory builds a new cache from the SQL and initial values and returns the calling thread's
 * instance. b() runs the SQL and returns the single value as a long.
 */
package com.xiaomi.greendao.query;

import android.database.Cursor;

import com.xiaomi.greendao.AbstractDao;
import com.xiaomi.greendao.DaoException;

/**
 * Query that returns a single count, cached per thread.
 *
 * @param <T> Entity class the query returns.
 */
public final class e<T> extends com.xiaomi.greendao.query.a_2<T> {

  private final a_2<T> f;

  private e(a_2<T> parentQuery, AbstractDao<T, ?> dao, String sql, String[] params) {
    super(dao, sql, params);
    this.f = parentQuery;
  }

  static <T2> e<T2> a(AbstractDao<T2, ?> dao, String sql, Object[] initialValues) {
    a_2<T2> queryCache = new a_2<T2>(dao, sql, com.xiaomi.greendao.query.a_2.a(initialValues));
    return queryCache.a();
  }

  /** Executes the query and returns the count of results. */
  public final long b() {
    a();
    Cursor cursor = a.getDatabase().rawQuery(c, d);
    // Zero rows, more than one row or more than one column raises DaoException, and the cursor is
    // closed in every case.
    try {
      if (!cursor.moveToNext()) {
        throw new DaoException("No result for count");
      } else if (!cursor.isLast()) {
        throw new DaoException("Unexpected row count: " + cursor.getCount());
      } else if (cursor.getColumnCount() != 1) {
        throw new DaoException("Unexpected column count: " + cursor.getColumnCount());
      }
      return cursor.getLong(0);
    } finally {
      cursor.close();
    }
  }

  private static final class a_2<T2> extends b_2<T2, e<T2>> {

    private a_2(AbstractDao<T2, ?> dao, String sql, String[] initialValues) {
      super(dao, sql, initialValues);
    }

    @Override
    protected final e<T2> b() {
      // Each instance gets its own copy of the parameter array, so one thread's parameters never
      // change another's.
      return new e<T2>(this, b, a, c.clone());
    }
  }

}
