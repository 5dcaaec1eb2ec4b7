/*
 * Builds the game screen binding from an inflated root view. mapBindings collects the root and the
 * views listed in sViewsWithIds into an array, and the private constructor hands those views to
 * the base class by index. The root's layout tag is replaced with the binding itself. dirtyFlags
 * is the only state: invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pianotiles.gamemusicsoyluna.R;

public class ActivityGameBindingImpl extends ActivityGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 holds the root, so the ids use
        // slots 1 to 15 and mapBindings is asked for 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tile_view, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.score_view, 3);
        sViewsWithIds.put(R.id.end_view, 4);
        sViewsWithIds.put(R.id.resume_view, 5);
        sViewsWithIds.put(R.id.resume_text, 6);
        sViewsWithIds.put(R.id.countdown, 7);
        sViewsWithIds.put(R.id.resume, 8);
        sViewsWithIds.put(R.id.start_view, 9);
        sViewsWithIds.put(R.id.iconmenu, 10);
        sViewsWithIds.put(R.id.iconsong, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.iconskor, 13);
        sViewsWithIds.put(R.id.best, 14);
        sViewsWithIds.put(R.id.icolist, 15);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor's alphabetical parameters: best comes
        // first but sits in slot 14. A wrong index gives a ClassCastException or silently the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.game.pianofans.support.TileView) bindings[1]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The layout marker tag is cleared before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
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
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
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
            // Flags are taken and cleared under the lock, so an invalidateAll racing with this
            // pass is either seen here or left pending for the next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }

    // dirty count
    private long dirtyFlags = 0xffffffffffffffffL;
}
