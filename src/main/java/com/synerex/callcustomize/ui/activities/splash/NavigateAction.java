package com.synerex.callcustomize.ui.activities.splash;

import b.a.d.a_2;

import com.synerex.callcustomize.ui.base.SingleLiveEvent;

final class NavigateAction implements a_2 {
    private final SingleLiveEvent event;

    private NavigateAction(SingleLiveEvent event) {
        this.event = event;
    }

    static a_2 create(SingleLiveEvent event) {
        return new NavigateAction(event);
    }

    @Override
    public void a() {
        event.dispatchNull();
    }
}
