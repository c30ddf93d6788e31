/*
 * Turns a view's clicks into a stream of Unit values. After the main-thread check, each
 * subscription installs its own click listener, which emits only while it is not disposed.
 */
@file:JvmName("RxView")
@file:JvmMultifileClass

package rx.view.click

import android.view.View
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import rx.mainthread.checkMainThread

fun View.clicks(): Observable<Unit> = ClickObservable(this)

private class ClickObservable(private val view: View) : Observable<Unit>() {
  override fun subscribeActual(observer: Observer<in Unit>) {
    if (!checkMainThread(observer)) {
      return
    }
    val listener = ClickDisposable(view, observer)
    observer.onSubscribe(listener)
    view.setOnClickListener(listener)
  }

  private class ClickDisposable(private val view: View, private val observer: Observer<in Unit>) : MainThreadDisposable(), View.OnClickListener {
    override fun onClick(v: View) {
      if (!isDisposed) {
        observer.onNext(Unit)
      }
    }

    override fun onDispose() {
      // setOnClickListener replaces any earlier listener, so only the latest subscription on a
      // view receives clicks. Disposing any one of them clears whichever listener the view holds
      // at that moment.
      view.setOnClickListener(null)
    }

  }
}
