/*
 * Concrete binding for the logged-out home layout. It finds the layout's views once at
 * construction and then keeps the root scroll view's visibility opposite to isLoggedIn. The setter
 * sets a dirty bit and requests a rebind, and executeBindings applies the visibility only when
 * that bit or the full-refresh bit is set.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.tobupointapp.R;

public class LayoutHomeNotLoggedInBindingImpl extends LayoutHomeNotLoggedInBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so there is nothing to register as a child binding.
        sIncludes = null;
        // The five id-only views take slots 1 to 5. The root is in slot 0, giving the 6 slots
        // mapped below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_not_login, 1);
        sViewsWithIds.put(R.id.iv_app_logo, 2);
        sViewsWithIds.put(R.id.btn_login, 3);
        sViewsWithIds.put(R.id.btn_register, 4);
        sViewsWithIds.put(R.id.rv_function_list, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LayoutHomeNotLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutHomeNotLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is part of the 0x3 mask, so the next pass sets
                // the root's visibility even if no setter has been called.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 (isLoggedIn) is accepted. A non-Boolean value throws ClassCastException, and
        // any other id returns false.
        if (11 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoggedIn(@Nullable java.lang.Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoggedIn = mIsLoggedIn;

        int isLoggedInIsShowNoneIsShowVisible = 0;
        boolean isLoggedInUnboxed = false;

        // 0x3 means isLoggedIn changed or a full refresh is due. The 0x4 and 0x8 bits set below
        // exist only in this local copy.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null stays false, so the screen is shown. For example, true gives GONE, while
                // false or null gives VISIBLE, which is the opposite of the logged-in layout's
                // root.
                if (isLoggedIn != null) {
                    // read isLoggedIn
                    isLoggedInUnboxed = isLoggedIn;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLoggedInUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isLoggedIn ? View.GONE : View.VISIBLE
                isLoggedInIsShowNoneIsShowVisible = ((isLoggedInUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(isLoggedInIsShowNoneIsShowVisible);
        }
    }

    /**
     * Nothing is observed here, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoggedIn
        flag 1 (0x2L): null
        flag 2 (0x4L): isLoggedIn ? View.GONE : View.VISIBLE
        flag 3 (0x8L): isLoggedIn ? View.GONE : View.VISIBLE
    flag mapping end*/
}
