/*
 * One HttpClient2 instance sends three requests in a row to a real loopback HTTP server, and each
 * answer must name its own method and path, so a client that kept an earlier URL or method would
 * fail. The server is created inside the test and stopped after it.
 */
package app.network2;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** HttpClient2 against a loopback server that answers each request with its method and path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClient2Test {

    private HttpServer server;

    @After
    public void stopServer() {
        // stop(0) returns without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void eachRequestOnOneClientReachesItsOwnUrl() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 leaves the queue length to
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> StandInServer.sendText(exchange, 200, "text/plain",
                exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()));
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();

        HttpClient2 client = new HttpClient2();
        assertEquals("GET /first", client.sendRequest(HttpClient2.HttpMethod2.GET, base + "/first", null, null));
        assertEquals("GET /second", client.sendRequest(HttpClient2.HttpMethod2.GET, base + "/second", null, null));
        assertEquals("POST /third", client.sendRequest(HttpClient2.HttpMethod2.POST, base + "/third", null, "a=1"));
        assertEquals(200, client.getResponseCode());
    }
}
