/*
 * Returns true on the main looper's thread. On any other thread it gives the observer an empty
 * disposable, then an IllegalStateException naming the current thread, and returns false.
 */
package rx.mainthread

import android.os.Looper
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

fun checkMainThread(observer: Observer<*>): Boolean {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        observer.onSubscribe(Disposables.empty())
        observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
        return false
    }
    return true
}
