/*
 * Turns a TextView's text changes into a stream of CharSequence. Through ValueObservable, each
 * subscriber has its watcher registered and then at once receives the view's current text.
 */
@file:JvmName("RxTextView")
@file:JvmMultifileClass

package rx.view.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import rx.base.ValueObservable
import rx.mainthread.checkMainThread

fun TextView.textChanges(): ValueObservable<CharSequence> = TextChangeObservable(this)

private class TextChangeObservable(private val view: TextView) : ValueObservable<CharSequence>() {
  override fun subscribeSource(observer: Observer<in CharSequence>) {
    if (!checkMainThread(observer)) {
      return
    }
    val watcher = TextWatcherDisposable(view, observer)
    observer.onSubscribe(watcher)
    // addTextChangedListener adds rather than replaces, so several subscriptions on one view each
    // keep their own watcher.
    view.addTextChangedListener(watcher)
  }

  override fun getValue(): CharSequence {
    return view.text
  }

  private class TextWatcherDisposable(private val view: TextView, private val observer: Observer<in CharSequence>) : MainThreadDisposable(), TextWatcher {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      if (!isDisposed) {
        // Emits the text after each change as reported to onTextChanged, while the before and
        // after callbacks stay empty.
        observer.onNext(s)
      }
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onDispose() {
      // Removes only this watcher, so other watchers on the view stay in place.
      view.removeTextChangedListener(this)
    }

  }
}
