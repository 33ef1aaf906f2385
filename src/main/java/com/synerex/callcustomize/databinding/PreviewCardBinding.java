/*
 * Binds a preview card layout to a PreviewItem: the item's preview image goes to the background
 * view through a rounded-image helper, and its selected state shows or hides a selection mark. The
 * item is not observed, so the card updates only when setItem or invalidateAll marks it dirty and
 * executeBindings runs. Four more views, an avatar, a text and two buttons, are looked up by id
 * and exposed as fields for other code, but no binding updates them.
 */
package com.synerex.callcustomize.databinding;

import com.granny.game.horror.R;
import com.granny.game.horror.BR;
import android.view.View;

public class PreviewCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views are found by resource id and take slots 3 to 6; because they carry no
        // binding tag, their tags are not cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.rejectView, 5);
        sViewsWithIds.put(R.id.answerView, 6);
    }
    // views
    public final android.widget.ImageView answerView;
    public final android.widget.ImageView avatarView;
    public final android.widget.ImageView backgroundView;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView rejectView;
    public final android.widget.ImageView selectedView;
    public final android.widget.TextView textView;
    // variables
    private com.synerex.callcustomize.data.model.PreviewItem mItem;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreviewCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots: changes to the item's selected state after binding are not seen
        // until setItem is called again.
        super(bindingComponent, root, 0);
        // Seven slots: 0 the root, 1 the background, 2 the selection mark, and 3 to 6 the views
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.answerView = (android.widget.ImageView) bindings[6];
        this.avatarView = (android.widget.ImageView) bindings[3];
        this.backgroundView = (android.widget.ImageView) bindings[1];
        this.backgroundView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rejectView = (android.widget.ImageView) bindings[5];
        this.selectedView = (android.widget.ImageView) bindings[2];
        this.selectedView.setTag(null);
        this.textView = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and sits inside the 0x3 mask, so the first pass
                // binds even with no item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted; other ids return false so callers know the variable isn't in this
     * layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.item :
                setItem((com.synerex.callcustomize.data.model.PreviewItem) variable);
                return true;
        }
        return false;
    }

    /**
     * ORs in 0x1, so a replaced item and an invalidate before one pass lead to a single rebind.
     */
    public void setItem(com.synerex.callcustomize.data.model.PreviewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public com.synerex.callcustomize.data.model.PreviewItem getItem() {
        return mItem;
    }

    /**
     * With no slots registered there is nothing to react to, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so a setItem during the view
        // updates below schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPreviewImage = null;
        boolean itemSelected = false;
        int itemSelectedViewVISIBLEViewGONE = 0;
        com.synerex.callcustomize.data.model.PreviewItem item = mItem;

        // 0x3 is item 0x1 or invalidate-all 0x2. With a null item the image is null and the
        // selection mark is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getPreviewImage()
                    itemPreviewImage = item.getPreviewImage();
                    // read item.isSelected()
                    itemSelected = item.isSelected();
                }

                // read item.isSelected() ? View.VISIBLE : View.GONE
                itemSelectedViewVISIBLEViewGONE = ((itemSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.synerex.callcustomize.ui.base.BindingAdapters.loadRoundedImage(this.backgroundView, itemPreviewImage);
            // For example, if isSelected() returns true the mark becomes VISIBLE; for false, or
            // for no item, it becomes GONE. The image helper is called here even with a null path.
            this.selectedView.setVisibility(itemSelectedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static PreviewCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PreviewCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PreviewCardBinding>inflate(inflater, com.granny.game.horror.R.layout.preview_card, root, attachToRoot, bindingComponent);
    }
    public static PreviewCardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PreviewCardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.granny.game.horror.R.layout.preview_card, null, false), bindingComponent);
    }
    public static PreviewCardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A root without this layout's tag, null included, throws before any mapping.
     */
    public static PreviewCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/preview_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewCardBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
