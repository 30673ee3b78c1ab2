/*
 * Tests TableActivity, the web-page screen. Instead of loading real pages, the tests call its
 * WebViewClient and WebChromeClient directly through Robolectric's ShadowWebView. start stores one
 * link in PREFS and puts a different link in the intent's "url" extra, so the tests show that the
 * stored link is the one loaded. The first test follows one page through loading, showing,
 * history, pause, back and recreation. The other two check that a page error switches to
 * TubeActivity and that a file picked in another activity reaches the page's callback.
 */
package com.mellafen.app.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;

import com.mellafen.app.tube.TubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("PREFS", Context.MODE_PRIVATE);

    private ActivityController<TableActivity> start(String storedUrl) {
        // Uses the same PREFS file and url key that SplashTest checks, and writes synchronously
        // with commit.
        prefs.edit().putString("url", storedUrl).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TableActivity.class)
                .putExtra("url", "http://localhost/intent");
        return Robolectric.buildActivity(TableActivity.class, intent).setup();
    }

    @Test
    public void loadsTheStoredPageShowsItWhenFinishedAndStepsBack() {
        ActivityController<TableActivity> controller = start("http://localhost/stored");
        TableActivity activity = controller.get();
        ShadowWebView web = shadowOf(activity.table);
        assertEquals("http://localhost/stored", web.getLastLoadedUrl());
        // The page must stay invisible while it loads and appear only after onPageFinished is
        // called.
        assertEquals(View.INVISIBLE, activity.table.getVisibility());

        web.getWebViewClient().onPageFinished(activity.table, "http://localhost/stored");
        assertEquals(View.VISIBLE, activity.table.getVisibility());

        // Builds a three-entry history so that back has pages to return to; in the shadow, this
        // changes only the history and loads nothing.
        web.pushEntryToHistory("http://localhost/stored");
        web.pushEntryToHistory("http://localhost/middle");
        web.pushEntryToHistory("http://localhost/next");
        // Pausing must save the current page, which here is the last entry pushed, back into
        // PREFS.
        controller.pause();
        assertEquals("http://localhost/next", prefs.getString("url", null));

        // With history present, back must step from next to middle and leave the activity open.
        activity.onBackPressed();
        assertEquals("http://localhost/middle", activity.table.getUrl());
        assertFalse(activity.isFinishing());

        // After recreation the page must already be visible. Once the history is cleared, back has
        // nowhere to go and must finish the activity.
        controller.recreate();
        assertEquals(View.VISIBLE, controller.get().table.getVisibility());
        controller.get().table.clearHistory();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aPageErrorOpensTheCardScreen() {
        TableActivity activity = start("http://localhost/stored").get();
        // Calls the error callback directly, as WebView does for a failed main-frame load; the
        // code and description matter only as arguments.
        shadowOf(activity.table).getWebViewClient()
                .onReceivedError(activity.table, -2, "unreachable", "http://localhost/stored");
        assertEquals(TubeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickedFileReachesThePage() {
        TableActivity activity = start("http://localhost/stored").get();
        // A one-element array lets the lambda below store the value, because locals that a lambda
        // captures must be effectively final.
        final Uri[][] received = new Uri[1][];
        final Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
        // The params return a fixed picker intent, so the test can compare it with the intent the
        // activity started for a result.
        shadowOf(activity.table).getWebChromeClient().onShowFileChooser(activity.table,
                value -> received[0] = value, new WebChromeClient.FileChooserParams() {
                    public int getMode() { return MODE_OPEN; }
                    public String[] getAcceptTypes() { return new String[0]; }
                    public boolean isCaptureEnabled() { return false; }
                    public CharSequence getTitle() { return null; }
                    public String getFilenameHint() { return null; }
                    public Intent createIntent() { return picker; }
                });
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(picker, request.intent);
        Uri file = Uri.parse("content://files/1");
        // receiveResult delivers the result to the activity with the request code it was started
        // under. The activity is expected to pass it on to the web view, so the page's callback
        // receives a one-element array.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, received[0]);
    }
}
