/*
 * Callback for a row tap; it receives the MoreApp of the tapped row.
 */
package com.synerex.callcustomize.ui.activities.more;

import com.synerex.callcustomize.data.model.MoreApp;

public interface MoreItemListener {
    void onItemSelected(MoreApp itemData);
}
