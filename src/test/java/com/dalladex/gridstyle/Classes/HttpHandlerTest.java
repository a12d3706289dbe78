/*
 * Checks HttpHandler.makeServiceCall against a local content server and against a closed port. The
 * first test parses the returned body as JSON and checks the entry counts and keys of two
 * catalogs. The second expects null when nothing accepts the connection.
 */
package com.dalladex.gridstyle.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalladex.gridstyle.contentserver.ContentServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/**
 * Robolectric supplies working Android classes such as org.json.JSONObject, which are only stubs
 * on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpHandlerTest {

    @Test
    public void returnsTheCatalogOfEachStandInHost() throws Exception {
        // Any free loopback ports, so a running stand-in on the fixed ports is not in the way.
        ContentServer server = ContentServer.start(0, 0);
        try {
            // Entries are numbered from one in file names, so index 2 of "frame1" is expected to
            // end with frame1_3.png.
            JSONObject frames = new JSONObject(new HttpHandler().makeServiceCall(server.framesStickersUrl()));
            assertEquals(20, frames.getJSONArray("frame1").length());
            assertTrue(frames.getJSONArray("frame1").getJSONObject(2).getString("url").endsWith("/frame1_3.png"));
            assertEquals(36, frames.getJSONArray("love").length());
            // The frames catalog's "love" entries carry a url1 key while the masks catalog's do
            // not, which shows the two URLs serve different documents.
            assertTrue(frames.getJSONArray("love").getJSONObject(0).has("url1"));

            JSONObject masks = new JSONObject(new HttpHandler().makeServiceCall(server.templatesMasksUrl()));
            assertEquals(20, masks.getJSONArray("mask5").length());
            assertTrue(masks.getJSONArray("mask5").getJSONObject(0).has("url5"));
            assertEquals(10, masks.getJSONArray("love").length());
            assertFalse(masks.getJSONArray("love").getJSONObject(0).has("url1"));
        } finally {
            // Stopping in finally frees the server's ports even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void returnsNullWhenNothingAnswers() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port, and try-with-resources closes it at once, leaving a
        // port number that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A refused connection must come back as null rather than an exception.
        assertNull(new HttpHandler().makeServiceCall("http://127.0.0.1:" + closedPort + "/gridstyle/gridstyle.json"));
    }
}
