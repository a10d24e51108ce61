package com.telratro.appapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.telratro.appapi.utils.StringList;
import com.telratro.appapi.volley.JsRequest;
import com.telratro.appapi.volley.VolleyManager;

import io.ob.animez.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpHelpersTest {

    @Test
    public void jsRequestGivesUtf8Body() throws Exception {
        assertThrows(IllegalStateException.class, VolleyManager::getRequestQueue);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain").setBody("¡Añime día!"));
        server.start();
        final List<String> bodies = new ArrayList<>();
        VolleyManager.init(RuntimeEnvironment.getApplication());
        VolleyManager.addRequest(new JsRequest(server.url("/").toString(), bodies::add, null));
        Await.until(() -> !bodies.isEmpty());
        assertEquals("¡Añime día!", bodies.get(0));
        server.shutdown();
    }

    @Test
    public void stringListMatchesIgnoringCase() {
        StringList list = new StringList();
        list.add("Naruto");
        assertTrue(list.containsIgnoreCase("NARUTO"));
        assertFalse(list.containsIgnoreCase("Bleach"));
        assertTrue(list.matches("Nar.*"));
        assertFalse(list.matches("nar.*"));
    }

}
