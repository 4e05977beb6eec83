/*
 * Builds an Observable source that emits the shared marker object b each time the view is detached
 * from its window. It never completes on its own. Subscribing must happen on the main thread, and
 * registers an inner listener that is also the subscription's disposable.
 */
package com.trello.rxlifecycle2.android;

import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.MainThreadDisposable;

/**
 * Emits a signal when the view is detached from its window.
 */
final class a_2 implements ObservableOnSubscribe<Object> {

    static final Object b = new Object();

    final View a;

    public a_2(View view) {
        this.a = view;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> e) {
        MainThreadDisposable.verifyMainThread();

        a_3 listener = new a_3(e);
        // Disposing the emitter runs onDispose, which removes this listener from the view.
        e.setDisposable(listener);

        a.addOnAttachStateChangeListener(listener);
    }

    class a_3 extends MainThreadDisposable implements View.OnAttachStateChangeListener {

        final ObservableEmitter<Object> b;

        public a_3(ObservableEmitter<Object> emitter) {
            this.b = emitter;
        }

        @Override protected void onDispose() {
            a_2.this.a.removeOnAttachStateChangeListener(this);
        }

        @Override public void onViewAttachedToWindow(View v) {
        }

        @Override public void onViewDetachedFromWindow(View v) {
            b.onNext(a_2.b);
        }
    }
}
