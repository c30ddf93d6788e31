package com.xiaomi.greendao.query;

import android.util.SparseArray;

import com.xiaomi.greendao.AbstractDao;

import java.lang.ref.WeakReference;

/** Keeps one query instance per thread, held weakly and keyed by thread ID. */
abstract class b_2<T, Q extends a_2<T>> {
  final AbstractDao<T, ?> b;
  final SparseArray<WeakReference<Q>> d;
  final String a;
  final String[] c;

  b_2(AbstractDao<T, ?> dao, String sql, String[] params) {
    this.b = dao;
    this.a = sql;
    this.c = params;
    d = new SparseArray<>();
  }

  /**
   * Drops entries whose query has been garbage collected, so the map does not keep a key for every
   * thread that has ever asked for a query.
   */
  private void c() {
    synchronized (d) {
      for (int i = d.size() - 1; i >= 0; --i) { // descending for safe removal
        if (d.valueAt(i).get() == null) {
          d.remove(d.keyAt(i));
        }
      }
    }
  }

  /** Returns the calling thread's query, creating it or resetting its parameters to the initial values. */
  final Q a() {
    int tid = android.os.Process.myTid();
    if (tid == 0) {
      // Fall back to the Java thread ID when no native thread ID is available.
      long id = Thread.currentThread().getId();
      // SparseArray keys are ints, so a Java thread ID outside 0..Integer.MAX_VALUE cannot be used
      // as a key.
      if (id < 0 || id > Integer.MAX_VALUE) {
        throw new RuntimeException("Cannot handle thread ID: " + id);
      }
      tid = (int) id;
    }
    synchronized (d) {
      WeakReference<Q> queryRef = d.get(tid);
      Q query = queryRef != null ? queryRef.get() : null;
      if (query == null) {
        // Stale entries are pruned only when a new instance must be created, under the same lock.
        c();
        query = b();
        d.put(tid, new WeakReference<>(query));
      } else {
        // A reused instance gets the initial parameters back, replacing values set earlier on this
        // thread.
        System.arraycopy(c, 0, query.d, 0, c.length);
      }
      return query;
    }
  }

  final Q a(Q query) {
    // Any thread other than query.e receives its own instance instead of the one passed in.
    if (Thread.currentThread() != query.e) {
      return a();
    }
    System.arraycopy(c, 0, query.d, 0, c.length);
    return query;
  }

  protected abstract Q b();
}
