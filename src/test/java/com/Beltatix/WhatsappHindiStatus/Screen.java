package com.Beltatix.WhatsappHindiStatus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests read off the screen, and waiting for the app's background work.
 */
public class Screen {

    /**
     * Runs the main looper until the condition holds, giving background threads time.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("waited 5 s in vain");
    }

    /**
     * The texts of the visible TextViews under the view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Taps the category's image on Home and returns the status list it opens.
     */
    public static RecyclerView openCategory(MainActivity activity, int index) throws Exception {
        RecyclerView categories = activity.findViewById(R.id.category_recycler_view);
        waitFor(() -> categories.getChildCount() == 5);
        categories.getChildAt(index).findViewById(R.id.backimg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.status_recycler_view);
    }
}
