package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photo.video.instasaveapp.R;

/** Every binding class that has a layout inflates (or binds) it with all its views found, by the numbers and
 *  names the classes use; and DownloadsFragment's numbered layouts and menu hold the views it looks up. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    private static final Class<?>[] INFLATED = {ActionCardBinding.class, ButtonTextRowBinding.class,
            CardHeaderBinding.class, CheckBoxRowBinding.class, ChooserPanelBinding.class, ConstraintLayoutBinding.class,
            DetailBinding.class, FramedItemBinding.class, IconTextRowBinding.class, ImageButtonCardBinding.class,
            ImageCardBinding.class, ImagePreviewBinding.class, ItemListBinding.class, ListRowBinding.class,
            ListScreenBinding.class, MainScreenBinding.class, MaterialCardActionBinding.class, MediaItemBinding.class,
            PlaylistBinding.class, ProgressCardBinding.class, ProgressScreenBinding.class, ProgressTextBinding.class,
            ResultListBinding.class, SearchBarBinding.class, SearchScreenBinding.class, TagCaptionBinding.class,
            TagCardBinding.class, TextBannerBinding.class,
            TextRowsBinding.class, WebCardBinding.class, EditorPanelBinding.class, FrameToolbarBinding.class,
            RefreshListBinding.class, ToolbarCardBinding.class, VideoItemBinding.class};

    /** Bind-only classes, with the layouts their users inflate for them. */
    private static final Object[][] BOUND = {{CardGridBinding.class, R.layout.card_grid},
            {CheckableCardBinding.class, R.layout.checkable_card}, {DetailScreenBinding.class, R.layout.detail_screen},
            {ImagePairBinding.class, 2131558531}, {ImageTextBinding.class, R.layout.image_text_item},
            {ImageTextBinding.class, R.layout.item_bulk_user}};

    @Test
    public void everyBindingFindsAllItsViews() throws Exception {
        ViewGroup parent = new android.widget.FrameLayout(context);
        for (Class<?> type : INFLATED) {
            Object binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
            assertFieldsSet(binding);
        }
        for (Object[] pair : BOUND) {
            View root = inflater.inflate((Integer) pair[1], parent, false);
            assertFieldsSet(((Class<?>) pair[0]).getMethod("bind", View.class).invoke(null, root));
        }
    }

    private static void assertFieldsSet(Object binding) throws IllegalAccessException {
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            if (value.getClass().getSimpleName().endsWith("Binding")) assertFieldsSet(value);
        }
    }

    @Test
    public void downloadsFragmentNumbersFindItsViewsAndMenu() {
        View page = inflater.inflate(2131558666, null);
        assertTrue(page.findViewById(2131362627) instanceof RecyclerView);
        assertTrue(page.findViewById(2131362856) instanceof TextView);
        assertNotNull(page.findViewById(2131362924));
        View dialog = inflater.inflate(2131558480, null);
        for (int id : new int[]{2131362924, 2131362772, 2131362901, 2131362826, 2131362816, 2131362640, 2131362639}) {
            assertNotNull(dialog.findViewById(id));
        }
        Menu menu = new PopupMenu(context, page).getMenu();
        new android.view.MenuInflater(context).inflate(2131689485, menu);
        for (int id : new int[]{2131362303, 2131362306, 2131362307, 2131362308, 2131362309, 2131362310, 2131362311,
                2131362312}) {
            assertNotNull(menu.findItem(id));
        }
        menu.setGroupVisible(2131362119, false);
        menu.setGroupVisible(2131362162, true);
        assertEquals(false, menu.findItem(2131362308).isVisible());
        assertEquals(true, menu.findItem(2131362306).isVisible());
    }
}
