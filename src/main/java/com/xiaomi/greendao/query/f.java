package com.xiaomi.greendao.query;

import android.database.Cursor;

import com.xiaomi.greendao.AbstractDao;

import java.util.List;

/**
 * Query with a limit and offset, cached per thread.
 *
 * @param <T> Entity class the query returns.
 */
public final class f<T> extends c_2<T> {

  private final a_2<T> h;

  private f(a_2<T> parentQuery, AbstractDao<T, ?> dao, String sql,
      String[] parameters, int offset, int limit) {
    super(dao, sql, parameters, offset, limit);
    this.h = parentQuery;
  }

  public static <T2> f<T2> a(AbstractDao<T2, ?> dao, String sql, Object[] initialValues) {
    return a(dao, sql, initialValues, -1, -1);
  }

  static <T2> f<T2> a(AbstractDao<T2, ?> dao, String sql, Object[] initialValues,
      final int offset, final int limit) {
    // Each call builds a new cache, so instances from separate calls never share one.
    a_2<T2> queryData = new a_2<T2>(dao, sql, com.xiaomi.greendao.query.a_2.a(initialValues), offset, limit);
    return queryData.a();
  }

  /** Returns this query if it belongs to the calling thread, otherwise the calling thread's instance. */
  public final f<T> b() {
    return h.a(this);
  }

  /** Executes the query and returns the results as a list. */
  public final List<T> c() {
    a();
    Cursor cursor = a.getDatabase().rawQuery(c, d);
    return b.b(cursor);
  }

  /** Executes the query and returns a single result. */
  public final T d() {
    a();
    Cursor cursor = a.getDatabase().rawQuery(c, d);
    return b.c(cursor);
  }

  /**
   * Offset e and limit f are fixed per cache and handed unchanged to every per-thread instance.
   */
  private static final class a_2<T2> extends b_2<T2, f<T2>> {

    private final int e;
    private final int f;

    a_2(AbstractDao<T2, ?> dao, String sql, String[] initialValues, int offset,
        int limit) {
      super(dao, sql, initialValues);
      this.e = offset;
      this.f = limit;
    }

    @Override
    protected final f<T2> b() {
      // Cloned so that each thread's parameters are independent of the cache's initial values.
      return new f<T2>(this, b, a, c.clone(), e, f);
    }
  }

}
