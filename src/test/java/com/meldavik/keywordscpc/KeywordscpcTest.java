/*
 * Robolectric tests that run the Keywordscpc screen with plain HTTP sent through a proxy on
 * localhost, then read its list rows via Launch. Each test picks the proxy port, so what answers
 * is a KeywordResearchServer, a port with no listener, or a socket that never replies.
 */
package com.meldavik.keywordscpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import research.KeywordResearchServer;

@RunWith(RobolectricTestRunner.class)
public class KeywordscpcTest {
    static {
        System.setProperty("http.proxyHost", "localhost");
    }

    private static List<String> launchThroughProxyAt(int port) throws InterruptedException {
        System.setProperty("http.proxyPort", "" + port);
        List<String> rows = Launch.rows(Launch.start());
        // getLatestDialog gives null if no dialog was shown, so this expects that one was shown
        // and has already been closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return rows;
    }

    @Test
    public void listsTheKeywordRowsOfThePage() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress.
        HttpServer server = KeywordResearchServer.start(Path.of("stubs/research/keywords.tsv"), 0);
        try {
            assertEquals(List.of("web hosting|Busquedas 1,000      CPC $2.50|Publicado hola|hola|",
                    "cheap Hosting plans|Busquedas 320      CPC $4.75|Publicado hola|hola|"), launchThroughProxyAt(server.getAddress().getPort()));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void listsNothingWhenThePageCantBeFetched() throws Exception {
        // Bound then closed, so connections to this port are refused; Launch.rows needs an
        // adapter, so the screen must set an empty one.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        assertEquals(List.of(), launchThroughProxyAt(closed.getLocalPort()));
    }

    @Test
    public void closingCancelsTheFetch() throws Exception {
        // The socket listens but never accepts, so the fetch stays pending while the screen is
        // destroyed.
        ServerSocket silent = new ServerSocket(0);
        System.setProperty("http.proxyPort", "" + silent.getLocalPort());
        Keywordscpc screen = Robolectric.buildActivity(Keywordscpc.class).setup().destroy().get();
        // Closing now ends the pending fetch, and the sleep and idle let any posted result run
        // before the checks.
        silent.close();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ListView) screen.findViewById(R.id.listView2)).getAdapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
