/*
 * Implements the card binding's two variables with a bit mask of pending changes. Setters store a
 * value, set its bit and request a rebind. executeBindings later takes and clears the mask under
 * the object's lock and pushes only the changed values into the ImageView and TextView. The
 * constructor marks a full rebind so that the first pass writes both views.
 */
package com.pelsaro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelsaro.custom.MaterialCardView;

public class CustomMaterialCardViewBindingImpl extends CustomMaterialCardViewBinding {

    /**
     * Both are null because the layout includes no other layouts and lists no extra views by id,
     * so mapBindings collects just the three tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CustomMaterialCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views mapBindings found, indexed card, icon, title. A local field count
     * of 0 means no observable fields are tracked.
     */
    private CustomMaterialCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, then setRootTag marks the
        // root as belonging to this binding.
        this.cardViewBuyPro.setTag(null);
        this.imgIcon.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and executeBindings tests it in both masks, so the
                // next pass writes the icon and the text.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller learns this layout has no such variable. A
        // value of the wrong type throws a ClassCastException at the cast.
        boolean variableSet = true;
        // 1 = icon, 2 = myText
        if (1 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (2 == variableId) {
            setMyText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        // The value is stored before the bit is set, so a pass that sees the bit also sees the new
        // value. notifyPropertyChanged(1) then informs property listeners, and requestRebind
        // schedules executeBindings.
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMyText(@Nullable String MyText) {
        this.mMyText = MyText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable iconGet = mIcon;
        String myTextGet = mMyText;

        // 0x5 matches the icon bit or the full-rebind bit. After only setMyText the mask is 0x2:
        // 0x2 & 0x5 is 0, so the image is left alone, while 0x2 & 0x6 is 2, so the text is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgIcon, iconGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.txtTitle, myTextGet);
        }
    }
    // dirty flags: 0x1 icon, 0x2 myText, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
