/*
 * Maps layout resource ids and root-view tags to the binding classes for eight layouts, so the
 * data binding library can turn an inflated view into its typed binding. getDataBinder turns the
 * layout id into a local index through layoutIds. It then checks that the view's tag names the
 * same layout before building the binding. getLayoutId runs the reverse lookup from tag to layout
 * id. A layout id or tag missing from the tables yields null or 0 rather than an error.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.layout.ActivityGameBindingImpl;
import app.databinding.layout.ActivityMainBindingImpl;
import app.databinding.layout.DialogConsentBindingImpl;
import app.databinding.layout.DialogFinishBindingImpl;
import app.databinding.layout.HolderItemBindingImpl;
import app.databinding.layout.ItemBindingImpl;
import app.databinding.layout.MaySongBindingImpl;
import app.databinding.layout.TestpianoBindingImpl;

import com.pianotiles.gamemusicsoyluna.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    // Layout resource id -> index used by the switch in getDataBinder
    private static final SparseIntArray layoutIds = new SparseIntArray(8);

    /**
     * Kept in a nested class so the tag map is filled on the first getLayoutId call, not when the
     * mapper class loads.
     */
    private static class TagLayoutMap {
        // Root view tag -> layout resource id
        static final HashMap<String, Integer> layoutTags = new HashMap<>(8);

        static {
            // Each tag is "layout/" plus the layout name plus "_0"; getDataBinder compares against
            // the same strings, so a change here must be matched in its switch.
            layoutTags.put("layout/activity_game_0", R.layout.activity_game);
            layoutTags.put("layout/activity_main_0", R.layout.activity_main);
            layoutTags.put("layout/dialog_consent_0", R.layout.dialog_consent);
            layoutTags.put("layout/dialog_finish_0", R.layout.dialog_finish);
            layoutTags.put("layout/holder_item_0", R.layout.holder_item);
            layoutTags.put("layout/item_0", R.layout.item);
            layoutTags.put("layout/may_song_0", R.layout.may_song);
            layoutTags.put("layout/testpiano_0", R.layout.testpiano);
        }
    }

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, which
        // getDataBinder reads as "not one of these layouts"; each index must match a case in that
        // switch.
        layoutIds.put(R.layout.activity_game, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.dialog_consent, 3);
        layoutIds.put(R.layout.dialog_finish, 4);
        layoutIds.put(R.layout.holder_item, 5);
        layoutIds.put(R.layout.item, 6);
        layoutIds.put(R.layout.may_song, 7);
        layoutIds.put(R.layout.testpiano, 8);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.item gives 6, while a layout id from elsewhere gives the default 0 and
        // falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout an untagged root is an error rather than a miss, since the tag is
            // the only check here that the view came from that layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  1: {
                    // A view from another layout passed with this id throws here instead of being
                    // bound to the wrong field types.
                    if ("layout/activity_game_0".equals(tag)) {
                        return new ActivityGameBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/dialog_consent_0".equals(tag)) {
                        return new DialogConsentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_consent is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/dialog_finish_0".equals(tag)) {
                        return new DialogFinishBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_finish is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/holder_item_0".equals(tag)) {
                        return new HolderItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_item is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/item_0".equals(tag)) {
                        return new ItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/may_song_0".equals(tag)) {
                        return new MaySongBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for may_song is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/testpiano_0".equals(tag)) {
                        return new TestpianoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for testpiano is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIds; every known id either returns a binding or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The multi-view form returns null for a null or empty array before any lookup, and only
        // the first view's tag is checked.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so even a known id with a tagged first view ends in null.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0, which is not a valid resource id; the null check on
        // tmpVal avoids unboxing a missing entry.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutMap.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the library's base-adapters mapper so its layouts are resolved alongside these
        // eight; a new list and mapper are built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
