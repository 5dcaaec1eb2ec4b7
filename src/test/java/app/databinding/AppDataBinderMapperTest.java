/*
 * Checks the generated data-binding mapper against every layout in LAYOUTS, under Robolectric with
 * a plain Application. setUp gives each test a fresh Activity with the app theme. One test binds
 * each layout through DataBindingUtil and walks the binding's public View fields by reflection.
 * Each field must be the view the root finds under that field's own id. A second test hands the
 * mapper a root whose tag names another layout, then a root with no tag, and checks both exception
 * messages. The third maps tags of the form layout/<name>_0 back to layout ids.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pianotiles.gamemusicsoyluna.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Each binding layout binds through DataBindingUtil, a wrong root tag is refused, and a tag maps
 * back to its layout id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataBinderMapperTest {
    /**
     * The two looping tests share this list, so a layout that gains a binding must be added here
     * to be checked.
     */
    private static final int[] LAYOUTS = {R.layout.activity_game, R.layout.activity_main,
            R.layout.dialog_consent, R.layout.dialog_finish, R.layout.holder_item, R.layout.item,
            R.layout.may_song, R.layout.testpiano};

    private Activity activity;

    @Before
    public void setUp() {
        // This activity supplies the inflater and resources that every test uses.
        activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
    }

    @Test
    public void eachLayoutGivesItsBindingWithEveryFieldOnItsView() throws Exception {
        for (int layout : LAYOUTS) {
            // activity_game is bound as the activity's content view. Every other layout is
            // inflated against a throwaway FrameLayout and attached to it only for item, through
            // the last argument.
            ViewDataBinding binding = layout == R.layout.activity_game
                    ? DataBindingUtil.setContentView(activity, layout)
                    : DataBindingUtil.inflate(LayoutInflater.from(activity), layout,
                            new FrameLayout(activity), layout == R.layout.item);
            String name = activity.getResources().getResourceEntryName(layout);
            assertNotNull(name, binding);
            // The binding class name is the layout name without underscores, compared in lower
            // case, so holder_item needs a class starting with HolderItemBinding. A suffix such as
            // Impl still passes.
            assertTrue(name, binding.getClass().getSimpleName().toLowerCase()
                    .startsWith(name.replace("_", "") + "binding"));
            View root = binding.getRoot();
            for (Field field : binding.getClass().getFields()) {
                // Only public fields of a View type are checked; other public fields are skipped.
                if (!View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                View view = (View) field.get(binding);
                String label = name + "." + field.getName();
                assertNotNull(label, view);
                // The field must hold the very view found in this root under its id, not some
                // other view with that id.
                assertSame(label, view, root.findViewById(view.getId()));
                // The field is the view of its own id (end is end_view, progressBar progressBar).
                String id = activity.getResources().getResourceEntryName(view.getId());
                // For example, id score_view matches field scoreView by dropping the underscore
                // and ignoring case.
                assertTrue(label + " is " + id, id.replace("_", "")
                        .equalsIgnoreCase(field.getName()) || id.equals(field.getName() + "_view"));
            }
        }
    }

    @Test
    public void rootWithAnotherLayoutsTagIsRefused() {
        // Inflated without the binding utility, item keeps its generated root tag layout/item_0,
        // which the mapper is then asked to read as may_song.
        View itemRoot = LayoutInflater.from(activity).inflate(R.layout.item, null);
        try {
            new AppDataBinderMapper().getDataBinder(null, itemRoot, R.layout.may_song);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for may_song is invalid. Received: layout/item_0",
                    e.getMessage());
        }
        // With the tag cleared, even the matching layout id must be refused.
        itemRoot.setTag(null);
        try {
            new AppDataBinderMapper().getDataBinder(null, itemRoot, R.layout.item);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }

    @Test
    public void tagMapsToItsLayoutIdAndUnknownToZero() {
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        for (int layout : LAYOUTS) {
            String name = activity.getResources().getResourceEntryName(layout);
            // Each tag is layout/, then the resource entry name, then _0.
            assertEquals(name, layout, mapper.getLayoutId("layout/" + name + "_0"));
        }
        // A name outside LAYOUTS maps to 0, and so does a null tag.
        assertEquals(0, mapper.getLayoutId("layout/splash_piano_0"));
        assertEquals(0, mapper.getLayoutId(null));
    }
}
