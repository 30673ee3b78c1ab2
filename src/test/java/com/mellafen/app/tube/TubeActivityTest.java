/*
 * Tests TubeActivity's card slider. It checks that the cards carry ten distinct images, that the
 * first card shows its own image, and that the title and text use the Kaff font. It also checks
 * that the video button passes on the card the slider has settled on. chosenImage clicks the
 * button and reads the "girl" extra of the started activity, the same extra SmsActivityTest feeds
 * to SmsActivity.
 */
package com.mellafen.app.tube;

import static com.mellafen.app.sms.SmsActivityTest.shownImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ramotion.cardslider.CardSliderLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TubeActivityTest {

    private static String font(TextView view) {
        // In Robolectric's legacy typeface shadow, a typeface created from an asset keeps the
        // asset path as its family name, which is why the assertions compare against
        // font/Kaff.ttf.
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    private static int chosenImage(TubeActivity activity) {
        activity.videoBtn.performClick();
        // Lets any work the click posted run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getIntExtra("girl", 0);
    }

    @Test
    public void showsTheTenImagesInTheKaffFont() throws InterruptedException {
        TubeActivity activity = Robolectric.buildActivity(TubeActivity.class).setup().get();
        RecyclerView slider = activity.recyclerView;
        HashSet<Integer> images = new HashSet<>();
        for (int i = 0; i < slider.getAdapter().getItemCount(); i++) {
            images.add(activity.items.get(i).imageRes);
        }
        // Counting distinct ids rather than items makes a repeated image fail the test even when
        // there are ten items.
        assertEquals(10, images.size());
        assertEquals(activity.items.get(0).imageRes,
                shownImage((ImageView) slider.getLayoutManager().findViewByPosition(0)));
        assertEquals("font/Kaff.ttf", font(activity.title));
        assertEquals("font/Kaff.ttf", font(activity.text));
    }

    @Test
    public void theVideoButtonSendsTheSettledCard() {
        TubeActivity activity = Robolectric.buildActivity(TubeActivity.class).setup().get();
        assertEquals(activity.items.get(0).imageRes, chosenImage(activity));

        // Scrolls towards card 5 and idles three seconds so the scrolling and snapping can finish.
        // The test then asks which card settled, which only has to differ from 0, and expects the
        // button to send that card's image.
        activity.recyclerView.smoothScrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        int active = ((CardSliderLayoutManager) activity.recyclerView.getLayoutManager()).getActiveCardPosition();
        assertNotEquals(0, active);
        assertEquals(activity.items.get(active).imageRes, chosenImage(activity));
    }
}
