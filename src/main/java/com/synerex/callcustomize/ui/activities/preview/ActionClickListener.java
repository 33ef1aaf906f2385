/*
 * Parameterless callback that the preview layout invokes for an action; the fragment uses it for
 * the apply button.
 */
package com.synerex.callcustomize.ui.activities.preview;

public interface ActionClickListener {
    void onClick();
}
