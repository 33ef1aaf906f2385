/*
 * Resolves layout tags and layout ids to binding objects for five layouts, and binding-variable
 * ids back to their names. getLayoutId turns a root view's tag string into a layout id,
 * getDataBinder turns that id into the matching binding class by calling its static bind, and
 * convertBrIdToString reads the names table. Unknown input gives 0 or null rather than an
 * exception.
 */
package android.databinding;

import com.granny.game.horror.BR;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each case hands the view to that binding's bind, which checks the root tag again and throws
     * if it doesn't match. Any other layout id returns null, meaning the layout has no binding
     * here.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case com.granny.game.horror.R.layout.main_fragment:
                return com.synerex.callcustomize.databinding.MainFragmentBinding.bind(view, bindingComponent);
            case com.granny.game.horror.R.layout.preview_card:
                return com.synerex.callcustomize.databinding.PreviewCardBinding.bind(view, bindingComponent);
            case com.granny.game.horror.R.layout.preview_fragment:
                return com.synerex.callcustomize.databinding.PreviewFragmentBinding.bind(view, bindingComponent);
            case com.granny.game.horror.R.layout.more_fragment:
                return com.synerex.callcustomize.databinding.MoreFragmentBinding.bind(view, bindingComponent);
            case com.granny.game.horror.R.layout.more_item:
                return com.synerex.callcustomize.databinding.MoreItemBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * The switch has no cases, so a binding spread over several root views is never produced and
     * this always returns null.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch (layoutId) {
        }
        return null;
    }

    /**
     * Returns 0 for a null or unrecognised tag, so callers treat 0 as "no binding layout".
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Switching on the hash narrows the tag to one candidate cheaply. Each case still calls
        // equals because different strings can share a hash, and a hash match with a different
        // string falls through to 0.
        final int code = tag.hashCode();
        switch (code) {
            case -150638750: {
                if (tag.equals("layout/main_fragment_0")) {
                    return com.granny.game.horror.R.layout.main_fragment;
                }
                break;
            }
            case 356472989: {
                if (tag.equals("layout/preview_card_0")) {
                    return com.granny.game.horror.R.layout.preview_card;
                }
                break;
            }
            case -945774115: {
                if (tag.equals("layout/preview_fragment_0")) {
                    return com.granny.game.horror.R.layout.preview_fragment;
                }
                break;
            }
            case 1854070854: {
                if (tag.equals("layout/more_fragment_0")) {
                    return com.granny.game.horror.R.layout.more_fragment;
                }
                break;
            }
            case 2014199497: {
                if (tag.equals("layout/more_item_0")) {
                    return com.granny.game.horror.R.layout.more_item;
                }
                break;
            }
        }
        return 0;
    }

    /**
     * The index is the variable id itself, so the table order must follow the id constants. For
     * example, id 6 gives "viewModel", while -1 or 7 gives null instead of throwing.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            , "animationEndListener"
            , "applyClickListener"
            , "background"
            , "item"
            , "listener"
            , "viewModel"};
    }
}
