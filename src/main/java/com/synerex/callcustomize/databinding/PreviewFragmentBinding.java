/*
 * Binds the preview_fragment layout's views to four variables: a PreviewItem whose large image is
 * loaded into the rounded background view, a view model whose isVisible ObservableBoolean drives
 * BindingAdapters.fadeToggle on the apply button, an ActionClickListener for taps on that button,
 * and an AnimationEndListener handed to the image loader. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits are set. Changes to isVisible come back
 * through onFieldChange, which sets a bit of its own, so the button follows the view model without
 * setViewModel being called again. Instances come from the static inflate and bind methods, which
 * require the root to carry this layout's tag.
 */
package com.synerex.callcustomize.databinding;

import com.granny.game.horror.R;
import com.granny.game.horror.BR;
import android.view.View;

/**
 * Dirty bits: 0x1 isVisible value changed, 0x2 background, 0x4 viewModel, 0x8 applyClickListener,
 * 0x10 animationEndListener, 0x20 everything. executeBindings tests them in the combined masks
 * 0x32 (image), 0x25 (visibility) and 0x28 (click), and each mask includes 0x20.
 */
public class PreviewFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array for slots 3 to 10. Slots 0 to 2 are not
     * in this map; they hold the root, backgroundView and applyButton, whose tags are cleared in
     * the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarView, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.rejectView, 5);
        sViewsWithIds.put(R.id.answerForegroundView, 6);
        sViewsWithIds.put(R.id.answerInsideView, 7);
        sViewsWithIds.put(R.id.answerView, 8);
        sViewsWithIds.put(R.id.loadingView, 9);
        sViewsWithIds.put(R.id.doneAnimationView, 10);
    }
    // views
    public final android.widget.ImageView answerForegroundView;
    public final android.widget.ImageView answerInsideView;
    public final android.widget.ImageView answerView;
    public final android.widget.ImageView applyButton;
    public final android.widget.ImageView avatarView;
    public final com.makeramen.roundedimageview.RoundedImageView backgroundView;
    public final com.airbnb.lottie.LottieAnimationView doneAnimationView;
    public final android.widget.ProgressBar loadingView;
    /**
     * The root FrameLayout is kept private; callers reach it through getRoot().
     */
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView rejectView;
    public final android.widget.TextView textView;
    // variables
    private com.synerex.callcustomize.data.model.PreviewItem mBackground;
    private com.synerex.callcustomize.ui.activities.preview.PreviewViewModel mViewModel;
    private com.synerex.callcustomize.ui.activities.preview.ActionClickListener mApplyClickListener;
    private com.synerex.callcustomize.ui.activities.preview.AnimationEndListener mAnimationEndListener;
    // values
    // listeners
    private OnClickListenerImpl mApplyClickListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public PreviewFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, used as local field id 0 for viewModel.isVisible.
        super(bindingComponent, root, 1);
        // Walks the tree under root once and fills an 11-slot array. Each view's index is fixed by
        // the layout tags and sViewsWithIds, and the casts below depend on those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.answerForegroundView = (android.widget.ImageView) bindings[6];
        this.answerInsideView = (android.widget.ImageView) bindings[7];
        this.answerView = (android.widget.ImageView) bindings[8];
        this.applyButton = (android.widget.ImageView) bindings[2];
        // The tags used to find these views are cleared once the views are found.
        this.applyButton.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[3];
        this.backgroundView = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.backgroundView.setTag(null);
        this.doneAnimationView = (com.airbnb.lottie.LottieAnimationView) bindings[10];
        this.loadingView = (android.widget.ProgressBar) bindings[9];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rejectView = (android.widget.ImageView) bindings[5];
        this.textView = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20, which all three masks in executeBindings include, so
     * the next pass refreshes every bound view. The constructor calls this, so the first pass
     * always fills all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Schedules the binding pass rather than running it here.
        requestRebind();
    }

    /**
     * Stays true while any bit is left; executeBindings zeroes the flags, so this turns false
     * after each pass.
     */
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
     * Routes a BR variable id to its typed setter. The cast throws ClassCastException if the
     * object has the wrong type, and an unknown id returns false with nothing changed.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.background :
                setBackground((com.synerex.callcustomize.data.model.PreviewItem) variable);
                return true;
            case BR.viewModel :
                setViewModel((com.synerex.callcustomize.ui.activities.preview.PreviewViewModel) variable);
                return true;
            case BR.applyClickListener :
                setApplyClickListener((com.synerex.callcustomize.ui.activities.preview.ActionClickListener) variable);
                return true;
            case BR.animationEndListener :
                setAnimationEndListener((com.synerex.callcustomize.ui.activities.preview.AnimationEndListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which only the image mask 0x32 tests, then notifies BR.background and asks for
     * a rebind. A null item is accepted; no image path is read for it, so the background view
     * keeps what it showed.
     */
    public void setBackground(com.synerex.callcustomize.data.model.PreviewItem Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }
    public com.synerex.callcustomize.data.model.PreviewItem getBackground() {
        return mBackground;
    }
    /**
     * Bit 0x4 makes the next pass read isVisible from the new view model and move the slot-0
     * registration to its ObservableBoolean. A null view model drops the registration and passes
     * false to fadeToggle.
     */
    public void setViewModel(com.synerex.callcustomize.ui.activities.preview.PreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.synerex.callcustomize.ui.activities.preview.PreviewViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Bit 0x8 replaces the button's click listener on the next pass. A null listener removes it,
     * because the wrapper's setValue returns null.
     */
    public void setApplyClickListener(com.synerex.callcustomize.ui.activities.preview.ActionClickListener ApplyClickListener) {
        this.mApplyClickListener = ApplyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.applyClickListener);
        super.requestRebind();
    }
    public com.synerex.callcustomize.ui.activities.preview.ActionClickListener getApplyClickListener() {
        return mApplyClickListener;
    }
    /**
     * Bit 0x10 falls under mask 0x32, so changing only this callback reloads the background image
     * with the new callback, provided the item has a large image.
     */
    public void setAnimationEndListener(com.synerex.callcustomize.ui.activities.preview.AnimationEndListener AnimationEndListener) {
        this.mAnimationEndListener = AnimationEndListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.animationEndListener);
        super.requestRebind();
    }
    public com.synerex.callcustomize.ui.activities.preview.AnimationEndListener getAnimationEndListener() {
        return mAnimationEndListener;
    }

    /**
     * Slot 0 is the only observed field; executeBindings registers it for viewModel.isVisible. A
     * true result reports that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change counts, which is what an ObservableBoolean reports when set. That
     * change sets bit 0x1, which mask 0x25 covers, so the next pass rereads the value.
     */
    private boolean onChangeViewModelIsVisible(android.databinding.ObservableBoolean ViewModelIsVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Works in two rounds: first it reads the values for each dirty group, then it applies them to
     * the views. For example, after only setApplyClickListener the flags are 0x8, so only the 0x28
     * group runs; the click listener is replaced and the image is not reloaded.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String backgroundLargeImage = null;
        boolean backgroundLargeImageJavaLangObjectNull = false;
        // The fields are read into locals once, so every update in this pass works from one set of
        // values.
        com.synerex.callcustomize.data.model.PreviewItem background = mBackground;
        com.synerex.callcustomize.ui.activities.preview.AnimationEndListener animationEndListener = mAnimationEndListener;
        android.databinding.ObservableBoolean viewModelIsVisible = null;
        boolean viewModelIsVisibleGet = false;
        com.synerex.callcustomize.ui.activities.preview.PreviewViewModel viewModel = mViewModel;
        android.view.View.OnClickListener applyClickListenerOnClickAndroidViewViewOnClickListener = null;
        com.synerex.callcustomize.ui.activities.preview.ActionClickListener applyClickListener = mApplyClickListener;

        if ((dirtyFlags & 0x32L) != 0) {

                if (background != null) {
                    // read background.getLargeImage()
                    backgroundLargeImage = background.getLargeImage();
                }

                // read background.getLargeImage() != null
                backgroundLargeImageJavaLangObjectNull = (backgroundLargeImage) != (null);
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible;
                }
                // Runs even when viewModelIsVisible is null, so slot 0 drops any observable left
                // from an earlier view model before it watches the current one.
                updateRegistration(0, viewModelIsVisible);

                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.get()
                    viewModelIsVisibleGet = viewModelIsVisible.get();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // The wrapper is created on first use and reused afterwards; setValue points it at
                // the current listener and returns it.
                if (applyClickListener != null) {
                    // read applyClickListener::onClick
                    applyClickListenerOnClickAndroidViewViewOnClickListener = (((mApplyClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mApplyClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mApplyClickListenerOnClickAndroidViewViewOnClickListener).setValue(applyClickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            this.applyButton.setOnClickListener(applyClickListenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs whenever the visibility group is dirty, including the first pass, so the button
        // starts in the state of isVisible, or false when there is no view model.
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            com.synerex.callcustomize.ui.base.BindingAdapters.fadeToggle(this.applyButton, viewModelIsVisibleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // api target 1

            if (backgroundLargeImageJavaLangObjectNull) {
                // Runs only when a path exists; with no path the view keeps its previous image and
                // the end callback is not passed on.
                com.synerex.callcustomize.ui.base.BindingAdapters.loadImageWithCallback(this.backgroundView, backgroundLargeImage, animationEndListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.synerex.callcustomize.ui.activities.preview.ActionClickListener value;
        /**
         * Returning null for a null listener lets the caller clear the button's listener instead
         * of installing a wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(com.synerex.callcustomize.ui.activities.preview.ActionClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue is only called from executeBindings after a
            // null check on the listener.
            this.value.onClick();
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default binding component. The four-argument form inflates preview_fragment through
     * DataBindingUtil, which returns the binding for that layout.
     */
    public static PreviewFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PreviewFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PreviewFragmentBinding>inflate(inflater, com.granny.game.horror.R.layout.preview_fragment, root, attachToRoot, bindingComponent);
    }
    public static PreviewFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then goes through bind(), so the tag check
     * applies.
     */
    public static PreviewFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.granny.game.horror.R.layout.preview_fragment, null, false), bindingComponent);
    }
    public static PreviewFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged as preview_fragment's root. Binding any other view fails at once
     * with a RuntimeException that shows the tag found.
     */
    public static PreviewFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/preview_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisible
        flag 1 (0x2L): background
        flag 2 (0x3L): viewModel
        flag 3 (0x4L): applyClickListener
        flag 4 (0x5L): animationEndListener
        flag 5 (0x6L): null
    flag mapping end*/
    //end
}
