/*
 * Builds the may_song screen's binding from its inflated view. mapBindings collects the root and
 * the three views whose ids appear in sViewsWithIds into a four-slot array. The private
 * constructor hands the banner, progress bar and list up to MaySongBinding and keeps the root
 * privately. It then marks everything dirty through invalidateAll. Pending work is tracked only by
 * dirtyFlags, which executeBindings clears without touching any view.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pianotiles.gamemusicsoyluna.R;

/**
 * Binds may_song, with the root held as a private RelativeLayout; it has no variables to rebind.
 */
public class MaySongBindingImpl extends MaySongBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings; the constructor's casts rely on each id
        // keeping its slot here, e.g. recycler_view in slot 2 is cast to RecyclerView.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.banner, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public MaySongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the ids numbered 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MaySongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass argument order: banner, progressBar, recyclerView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout tag on the root is dropped once mapping is done; setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag to 1 is enough to make hasPendingBindings true until the
                // next executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // The flag is checked under the same lock that executeBindings uses when it clears
                // it.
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
