/*
 * Base observer for HTTP calls: a failure shows an error message and then finishes like a success,
 * so the loading dialog closes in both cases; subclasses supply onNext.
 */
package com.briberio.im.net;

import com.briberio.im.basic.LoadingDialogUtil;
import com.briberio.im.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        Utils.showErrorMessage(e);
        // RxJava calls either onError or onComplete for a stream but not both, so the dialog is
        // closed here through an explicit call.
        onComplete();
    }

    @Override
    public void onComplete() {
        LoadingDialogUtil.cancel();
    }
}
