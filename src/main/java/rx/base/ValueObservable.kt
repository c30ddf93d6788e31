/*
 * Each subscription first runs subscribeSource with the observer and then at once sends it
 * getValue(), so a subscriber receives the current value before any later change.
 */
package rx.base

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * 每次被订阅时，先订阅数据源，随后立即向订阅者发射一次当前值的 [io.reactivex.Observable]
 */
abstract class ValueObservable<T> : Observable<T>() {

  override fun subscribeActual(observer: Observer<in T>) {
    subscribeSource(observer)
    observer.onNext(getValue())
  }

  /**
   * 获取当前值
   */
  protected abstract fun getValue(): T

  /**
   * 订阅上游，给上游分配一个接收器
   */
  protected abstract fun subscribeSource(observer: Observer<in T>)
}
