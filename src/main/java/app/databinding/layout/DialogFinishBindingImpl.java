/*
 * Creates the finish dialog binding from its inflated root. mapBindings gathers the root and the
 * twelve views in sViewsWithIds into a thirteen-slot array. The private constructor casts each
 * slot to its widget type for the base class and stores the root in rootLayout. After that the
 * binding only tracks a pending flag in dirtyFlags, which invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pianotiles.gamemusicsoyluna.R;

public class DialogFinishBindingImpl extends DialogFinishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 12 in this order, and slot 0 holds the root, hence 13 slots in
        // mapBindings. Adding a view needs a new slot here, a larger count and a new argument
        // below.
        sViewsWithIds.put(R.id.share_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.star1, 3);
        sViewsWithIds.put(R.id.star2, 4);
        sViewsWithIds.put(R.id.star3, 5);
        sViewsWithIds.put(R.id.score, 6);
        sViewsWithIds.put(R.id.best, 7);
        sViewsWithIds.put(R.id.buttons, 8);
        sViewsWithIds.put(R.id.quit, 9);
        sViewsWithIds.put(R.id.replay, 10);
        sViewsWithIds.put(R.id.share, 11);
        sViewsWithIds.put(R.id.banner, 12);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public DialogFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reorder: banner is the first base argument but comes from slot 12, and
        // shareView is slot 1 though eighth in line.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Runs after the tag is cleared, so the root ends up carrying the binding rather than the
        // layout marker.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    // dirty count
    private long dirtyFlags = 0xffffffffffffffffL;
}
