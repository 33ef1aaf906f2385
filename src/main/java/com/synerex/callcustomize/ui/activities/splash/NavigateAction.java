/*
 * Adapts a SingleLiveEvent to an RxJava Action, so that when a Completable finishes, the event
 * fires with a null value and no payload.
 */
package com.synerex.callcustomize.ui.activities.splash;

import io.reactivex.functions.Action;

import com.synerex.callcustomize.ui.base.SingleLiveEvent;

final class NavigateAction implements Action {
    private final SingleLiveEvent event;

    private NavigateAction(SingleLiveEvent event) {
        this.event = event;
    }

    static Action create(SingleLiveEvent event) {
        return new NavigateAction(event);
    }

    @Override
    public void run() {
        event.dispatchNull();
    }
}
