/*
 * Binds one row of the "more" list, an image, a title and a clickable root, to a MoreApp item and
 * a selection listener. Setting the item marks it dirty; the next executeBindings loads the image
 * when there is one and sets the title. The root's click listener is installed only on the first
 * pass. It reads the current item and listener at click time, so a later setListener or setItem
 * takes effect without rebinding the click handler. The static helpers check the root's layout tag
 * before constructing.
 */
package com.synerex.callcustomize.databinding;

import com.granny.game.horror.R;
import com.granny.game.horror.BR;
import android.view.View;

public class MoreItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView imageView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView titleView;
    // variables
    private com.synerex.callcustomize.data.model.MoreApp mItem;
    private com.synerex.callcustomize.ui.activities.more.MoreItemListener mListener;
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: neither the item nor the listener is observed, so edits inside an
        // item show only after setItem or invalidateAll.
        super(bindingComponent, root, 0);
        // Slot 0 is the root row, 1 the image and 2 the title, all found by binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListenerImpl(1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, the only bit that installs the click listener.
                mDirtyFlags = 0x4L;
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
     * Accepts BR.item and BR.listener; any other id returns false. A value of the wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.item :
                setItem((com.synerex.callcustomize.data.model.MoreApp) variable);
                return true;
            case BR.listener :
                setListener((com.synerex.callcustomize.ui.activities.more.MoreItemListener) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.synerex.callcustomize.data.model.MoreApp Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public com.synerex.callcustomize.data.model.MoreApp getItem() {
        return mItem;
    }
    /**
     * Sets bit 0x2, but no mask in executeBindings tests 0x2 on its own, because the click handler
     * reads mListener directly when a click happens.
     */
    public void setListener(com.synerex.callcustomize.ui.activities.more.MoreItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public com.synerex.callcustomize.ui.activities.more.MoreItemListener getListener() {
        return mListener;
    }

    /**
     * No observable slots exist, so every change report returns false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImage = null;
        boolean itemImageJavaLangObjectNull = false;
        java.lang.String itemTitle = null;
        com.synerex.callcustomize.data.model.MoreApp item = mItem;

        // 0x5 is item 0x1 or invalidate-all 0x4. For example, after setItem the flags are 0x1: the
        // image and title update, but 0x1 & 0x4 is 0, so the click listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.getImage()
                    itemImage = item.getImage();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }

                // read item.getImage() != null
                itemImageJavaLangObjectNull = (itemImage) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            if (itemImageJavaLangObjectNull) {
                // Called only for a non-null image. With a null image or a null item the view
                // keeps whatever image it already showed, while the title is set to null.
                com.synerex.callcustomize.ui.base.BindingAdapters.loadImage(this.imageView, itemImage);
            }
            this.titleView.setText(itemTitle);
        }
        // Runs on the first pass after construction, and again only when invalidateAll is called.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    private final class OnClickListenerImpl implements android.view.View.OnClickListener {
        private final int mSourceId;
        OnClickListenerImpl(int sourceId) {
            this.mSourceId = sourceId;
        }
        /**
         * Forwards to the callback with this handler's source id and the clicked view.
         */
        @Override
        public void onClick(android.view.View callbackArg_0) {
            _internalCallbackOnClick(mSourceId, callbackArg_0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.synerex.callcustomize.data.model.MoreApp item = mItem;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.synerex.callcustomize.ui.activities.more.MoreItemListener listener = mListener;

        // A click with no listener set does nothing. With a listener, the current item is passed
        // even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemSelected(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static MoreItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MoreItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MoreItemBinding>inflate(inflater, com.granny.game.horror.R.layout.more_item, root, attachToRoot, bindingComponent);
    }
    public static MoreItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MoreItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.granny.game.horror.R.layout.more_item, null, false), bindingComponent);
    }
    public static MoreItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's tag; a mismatch or a null tag throws RuntimeException.
     */
    public static MoreItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/more_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
