/*
 * Checks the launcher path. MainActivity started without the openChat extra shows Home, whose
 * adapter is expected to hold 14 items. Opening category 1 must replace it with Staus_List and set
 * the title to " Love", with its leading space, and back must return to a category list of five
 * entries in CATEGORIES order.
 */
package com.Beltatix.WhatsappHindiStatus.Launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.Beltatix.WhatsappHindiStatus.MainActivity;
import com.Beltatix.WhatsappHindiStatus.R;
import com.Beltatix.WhatsappHindiStatus.Screen;
import com.Beltatix.WhatsappHindiStatus.Status_list.Staus_List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Index 1 is Love, the category the test opens.
     */
    private static final List<String> CATEGORIES = Arrays.asList("Attitude", "Love", "Life", "Sad", "Funny");

    @Test
    public void startShowsSliderAndCategoriesAndATapOpensTheCategory() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home home = (Home) activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        assertEquals(14, home.adapter.getCount());

        Screen.openCategory(activity, 1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof Staus_List);
        assertEquals(" Love", activity.getTitle().toString());

        activity.onBackPressed();
        // Idling the main looper lets the back-stack pop finish before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView categories = activity.findViewById(R.id.category_recycler_view);
        Screen.waitFor(() -> categories.getChildCount() == 5);
        assertEquals(CATEGORIES, Screen.texts(categories));
    }
}
