/*
 * Turns RxJava 2 subscriptions into plain lambda callbacks and adds each one to the shared
 * CompositeDisposable. The owner must clear or dispose that composite to stop callbacks once its
 * lifetime ends. Work in observableCreate runs on the io scheduler, and results and errors arrive
 * on the Android main thread.
 */
package g3.module.libpotrait.utils

import android.content.Context
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BaseRx {
  val composite = CompositeDisposable()

  /**
   * @param onSubscribe runs on the io scheduler
   * @param onSuccess called when we have result
   * @param onError called when on error
   */
  fun <T> observableCreate(
    onSubscribe: (ObservableEmitter<T>) -> Unit,
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    // onSuccess runs for each onNext, so an emitter that sends several items calls it several
    // times; completion without items calls neither callback.
    val observableCreate: Observable<T> = Observable.create { onSubscribe(it) }
    composite.add(
      observableCreate
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(Consumer<T> { onSuccess(it) }, Consumer<Throwable> { onError(it) })
    )
  }

  fun checkNewWord(
    context: Context,
    isNetWord: (isNetWord: Boolean) -> Unit
  ) {
    composite.add(ReactiveNetwork.observeNetworkConnectivity(context)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { connectivity ->
          if (connectivity.state() == NetworkInfo.State.CONNECTED) {
            isNetWord(true)
          } else {
            isNetWord(false)
          }
        })
  }
}
