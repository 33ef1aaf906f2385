/*
 * Keeps the preview's list position and writes it to DataSource as the selected index when the
 * user applies it; isVisible tells the layout whether that position is already selected.
 */
package com.synerex.callcustomize.ui.activities.preview;

import android.app.Application;
import android.databinding.ObservableBoolean;

import com.synerex.callcustomize.data.source.DataSource;
import com.synerex.callcustomize.ui.base.BaseViewModel;
import com.synerex.callcustomize.ui.base.SingleLiveEvent;

public class PreviewViewModel extends BaseViewModel {
    public final ObservableBoolean isVisible = new ObservableBoolean(false);

    private int selectedPosition;

    final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    PreviewViewModel(Application application, DataSource dataSource) {
        super(application, dataSource);
    }

    void setPosition(int position) {
        this.selectedPosition = position;

        // isVisible is false when this position is already the stored selected index; for example,
        // position 2 while index 2 is stored gives false.
        isVisible.set(!dataSource.isSelectedIndex(position));
    }

    void save() {
        // Saves whatever setPosition last stored; before any such call, that is the field default
        // of 0.
        dataSource.setSelectedIndex(selectedPosition);
    }

    SingleLiveEvent<Void> getCloseEvent() {
        return closeEvent;
    }
}
