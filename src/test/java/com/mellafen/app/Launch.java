package com.mellafen.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellafen.app.splash.Splash;
import com.mellafen.app.table.TableActivity;
import com.mellafen.app.tube.TubeActivity;
import com.mellafen.chatroulette.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as a launcher starts it, inside Robolectric (the phone's stand-in here), and prints
 * the screen that Splash opens. Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Lets Splash's one-second delay run out and returns the screen it opens, waiting ten seconds at most. */
    public static Intent openedScreen(Splash splash) throws InterruptedException {
        // Android's runtime sets it on a phone.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(100);
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launch() throws InterruptedException {
        Intent screen = openedScreen(Robolectric.buildActivity(Splash.class).setup().get());
        assertNotNull("Splash opened no screen", screen);
        if (screen.getComponent().getClassName().equals(TableActivity.class.getName())) {
            TableActivity table = Robolectric.buildActivity(TableActivity.class, screen).setup().get();
            WebView page = table.findViewById(R.id.table);
            System.out.println("Opened the web-page screen, loading " + shadowOf(page).getLastLoadedUrl());
        } else {
            TubeActivity tube = Robolectric.buildActivity(TubeActivity.class, screen).setup().get();
            RecyclerView cards = tube.findViewById(R.id.recycler_view);
            System.out.println("Opened the card screen with " + cards.getAdapter().getItemCount() + " cards");
        }
    }
}
