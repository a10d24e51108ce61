package com.telratro.appapi;

import static org.junit.Assert.*;

import com.squareup.okhttp.mockwebserver.*;
import com.telratro.appapi.utils.StringList;
import com.telratro.appapi.volley.*;

import io.ob.animez.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HttpHelpersTest {
    @Test
    public void jsRequestGivesUtf8Body() throws Exception {
        assertThrows(IllegalStateException.class, VolleyManager::getRequestQueue);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/plain").setBody("¡Añime!"));
        List<String> bodies = new ArrayList<>();
        VolleyManager.init(RuntimeEnvironment.getApplication());
        VolleyManager.addRequest(new JsRequest(server.url("/").toString(), bodies::add, null));
        Await.until(() -> !bodies.isEmpty());
        assertEquals(Arrays.asList("¡Añime!"), bodies);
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
