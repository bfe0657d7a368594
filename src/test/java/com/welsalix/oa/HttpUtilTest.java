/*
 * Checks HttpUtil against a local OfficeServer: both re-login forms must reach the server as the
 * named user, and doLogin must throw IOException when the port has no listener.
 */
package com.welsalix.oa;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.welsalix.oa.stubs.OfficeServer;
import com.welsalix.oa.util.HttpUtil;

public class HttpUtilTest {
    @Test
    public void reLoginReachesTheServerAsItsUser() throws IOException {
        OfficeServer server = new OfficeServer(18081, Map.of("alice", "secret", "bob", "pw"));
        try {
            // Credentials travel in the query here and in a POSTed form on the next line, yet the
            // server logs both as POST.
            HttpUtil.doReLogin("http://localhost:18081/relogin?userid=alice&password=secret");
            HttpUtil.doReLoginPost("http://localhost:18081/relogin", "bob", "pw");
            assertEquals(List.of("POST /relogin alice", "POST /relogin bob"), server.requests);
        } finally {
            server.stop();
        }
    }

    @Test(expected = IOException.class)
    public void loginThrowsWhenNothingListens() throws IOException {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves that port with no
        // listener.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpUtil.doLogin("http://localhost:" + port + "/?openagent", "alice", "secret");
    }
}
