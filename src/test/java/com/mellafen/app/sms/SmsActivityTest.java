/*
 * Drives SmsActivity in Robolectric and checks what it shows and when it closes. The drawable id
 * passed in the "girl" extra, or i1 when no extra is given, must be the image loaded into
 * girlView, and it must still be there after the activity is recreated. The activity must ask for
 * camera and microphone permission. The exit view must finish it, and so must the five-second
 * timeout, which also shows the error toast. TubeActivityTest reuses shownImage to read card
 * images the same way.
 */
package com.mellafen.app.sms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.mellafen.chatroulette.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SmsActivityTest {

    /** The drawable id that Picasso shows in the view, waiting for it four seconds at most. */
    public static int shownImage(ImageView view) throws InterruptedException {
        // Polls at most 20 times. Each round sleeps 50 ms for the loader's background work, then
        // advances the main looper by 200 ms so the result gets delivered; 20 × 250 ms gives the
        // four-second bound. If no drawable arrives, the next line throws on the null drawable.
        for (int i = 0; i < 20 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        }
        // Robolectric records the resource id that a bitmap was decoded from, so the test compares
        // ids instead of pixels.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void showsTheChosenImageAndAsksForTheCamera() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmsActivity.class).putExtra("girl", R.drawable.i3);
        ActivityController<SmsActivity> controller = Robolectric.buildActivity(SmsActivity.class, intent).setup();
        assertEquals(R.drawable.i3, shownImage(controller.get().girlView));
        // Both permissions must already have been requested together, camera first, by the time
        // setup returns.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions);

        // recreate destroys the activity and builds it again with the same intent, so the extra
        // must still select i3.
        controller.recreate();
        assertEquals(R.drawable.i3, shownImage(controller.get().girlView));
    }

    @Test
    public void showsTheFirstImageWithoutAChoiceAndExitLeaves() throws InterruptedException {
        SmsActivity activity = Robolectric.buildActivity(SmsActivity.class).setup().get();
        assertEquals(R.drawable.i1, shownImage(activity.girlView));
        activity.exitView.performClick();
        // Lets ButterKnife take clicks again, for the tests after this one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failsWithAToastAfterFiveSeconds() {
        SmsActivity activity = Robolectric.buildActivity(SmsActivity.class).setup().get();
        // At 4900 ms the timeout must not have fired yet. The next 100 ms brings the clock to
        // exactly 5000 ms, where the toast and the finish are both expected.
        shadowOf(Looper.getMainLooper()).idleFor(4900, TimeUnit.MILLISECONDS);
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(activity.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
