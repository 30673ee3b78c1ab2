/*
 * Checks where Splash sends the user, based on what a backend at localhost:8080/url answers. Each
 * test starts a JDK HttpServer for this and stops it afterwards. A body that is a link must open
 * TableActivity with that link in the "url" extra and store it in the PREFS file. Any other text
 * must open TubeActivity and remove the stored link. With no server listening, TubeActivity must
 * open as well. Launch.openedScreen handles the waiting.
 */
package com.mellafen.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mellafen.app.Launch;
import com.mellafen.app.table.TableActivity;
import com.mellafen.app.tube.TubeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("PREFS", Context.MODE_PRIVATE);

    private HttpServer backend;

    /** Starts Splash against a backend on localhost:8080 that answers with this body. */
    private Splash startAgainst(String body) throws IOException {
        // The port is fixed at 8080, so each server must be stopped before the next test binds
        // again; stopBackend does this after every test.
        backend = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        backend.createContext("/url", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count rather than the string length, so a body
            // with non-ASCII text is still sent in full.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        backend.start();
        // The server is started first so that it is already listening when Splash is set up.
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    @After
    public void stopBackend() {
        // The field is null when a test started Splash without a backend, as
        // noBackendOpensTheCardScreen does.
        if (backend != null) {
            backend.stop(0);
        }
    }

    @Test
    public void aLinkOpensTheWebPageScreenAndIsStored() throws Exception {
        Splash splash = startAgainst("http://localhost:8080/page");
        // Back must be ignored during the wait: the activity may not finish before it has opened a
        // screen.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        Intent opened = Launch.openedScreen(splash);
        assertEquals(TableActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://localhost:8080/page", opened.getStringExtra("url"));
        assertEquals("http://localhost:8080/page", prefs.getString("url", null));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherTextOpensTheCardScreenAndForgetsThePage() throws Exception {
        // commit writes synchronously, so the old link is already stored before Splash starts.
        prefs.edit().putString("url", "http://localhost:8080/old").commit();
        Intent opened = Launch.openedScreen(startAgainst("no page today"));
        assertEquals(TubeActivity.class.getName(), opened.getComponent().getClassName());
        assertFalse(prefs.contains("url"));
    }

    @Test
    public void noBackendOpensTheCardScreen() throws Exception {
        Intent opened = Launch.openedScreen(Robolectric.buildActivity(Splash.class).setup().get());
        assertEquals(TubeActivity.class.getName(), opened.getComponent().getClassName());
    }
}
