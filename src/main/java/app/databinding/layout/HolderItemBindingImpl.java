/*
 * Builds a row binding from an inflated row view. mapBindings fills nine slots: the root card in
 * slot 0 and the eight ids of sViewsWithIds in slots 1 to 8. The constructor passes them in field
 * order to the base class. No separate root field is needed because cardview already holds the
 * root. The binding keeps only a dirtyFlags value, which executeBindings clears without updating
 * views.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pianotiles.gamemusicsoyluna.R;

public class HolderItemBindingImpl extends HolderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order runs from image at 1 to play at 8, so best, the first base argument, comes
        // from slot 4.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.number, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.best, 4);
        sViewsWithIds.put(R.id.star1, 5);
        sViewsWithIds.put(R.id.star2, 6);
        sViewsWithIds.put(R.id.star3, 7);
        sViewsWithIds.put(R.id.play, 8);
    }

    public HolderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // cardview is slot 0, the root view itself, so clearing its tag removes the layout marker
        // before setRootTag stores the binding there.
        this.cardview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so an invalidateAll racing with this pass stays
        // pending.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    // dirty count
    private long dirtyFlags = 0xffffffffffffffffL;
}
