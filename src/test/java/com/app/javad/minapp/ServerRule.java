package com.app.javad.minapp;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the replacement server (stubs/server, server.MinappServer) once per JVM, on the ports of
 * the app's string resources server_url and socket_url, and gives tests its data:
 * <pre>
 *     &#64;ClassRule public static final ServerRule SERVER = new ServerRule();   // or &#64;Rule
 *     SERVER.table("users"); SERVER.lastEvent("login"); SERVER.lastCode("09121234567");
 * </pre>
 * The server is loaded by the system class loader, not by Robolectric's sandbox, so every test
 * class shares the one server whatever its configuration. Its data stays from test to test;
 * reset() loads the seed again. While another JVM holds the ports, it waits (up to 5 minutes).
 */
public class ServerRule extends ExternalResource {

    private static final String STARTED = "minapp.server.started";
    private static Object server;

    @Override
    protected void before() {
        server();
    }

    /** The running server.MinappServer, started on first use. */
    public static synchronized Object server() {
        if (server == null) {
            try {
                int httpPort = port("server_url"), socketPort = port("socket_url");
                Method start = ClassLoader.getSystemClassLoader().loadClass("server.MinappServer")
                        .getMethod("start", int.class, int.class);
                // Another JVM on this machine (a test run beside this one) may hold the ports: wait.
                // A server started by this JVM (from another sandbox) is returned as it is.
                for (int i = 0; server == null; i++) {
                    try {
                        if (System.getProperty(STARTED) != null || free(httpPort) && free(socketPort)) {
                            server = start.invoke(null, httpPort, socketPort);
                        }
                    } catch (InvocationTargetException e) {
                        if (i >= 300) {
                            throw e;
                        }
                    }
                    if (server == null && i >= 300) {
                        throw new IllegalStateException("ports " + httpPort + " and " + socketPort + " stay in use");
                    }
                    if (server == null) {
                        Thread.sleep(1000);
                    }
                }
                System.setProperty(STARTED, "true");
            } catch (Exception e) {
                throw new IllegalStateException("cannot start the replacement server", e);
            }
        }
        return server;
    }

    /** A table of the server by name (users, codes, events, requests, orders ...); rows are live. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) call("table", name);
    }

    /** The payload of the last socket event the server received under this name, or null. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> lastEvent(String name) {
        return (Map<String, Object>) call("lastEvent", name);
    }

    /** The activation code the server last sent to this phone (H6), or null. */
    public String lastCode(String phone) {
        return (String) call("lastCode", phone);
    }

    /** Loads the server's seed again and empties what the requests recorded. */
    public void reset() {
        call("reset");
    }

    /** Calls any other public method of the server by name (arguments of their own types). */
    public Object call(String method, Object... args) {
        for (Method m : server().getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(server, args);
                } catch (Exception e) {
                    throw new IllegalStateException("server." + method + " failed", e);
                }
            }
        }
        throw new IllegalArgumentException("no server method " + method);
    }

    /** Idles the main looper until the supplier gives a value (at most about 20 s). */
    public static <T> T await(java.util.function.Supplier<T> value) {
        for (int i = 0; i < 400; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Stores the seed's first user as login does and starts login again, which logs it in (J2). */
    public static login_user logInStoredUser() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        org.robolectric.Robolectric.buildActivity(login_user.class).setup();
        G.database.execSQL("INSERT INTO tbl_user(user_name,name,family,tell,cod_ajans,img,access) VALUES(?,?,?,?,?,?,?)",
                new Object[]{"09120000001", "علی", "رضایی", "09120000001", "null", "null", "user"});
        return org.robolectric.Robolectric.buildActivity(login_user.class).setup().get();
    }

    /** Lays the home grid out and taps the card with this title. */
    public static void clickCard(android.support.v7.widget.RecyclerView grid, String title) {
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            android.view.View card = grid.getChildAt(i);
            if (title.equals(((android.widget.TextView) card.findViewById(R.id.title)).getText().toString())) {
                card.findViewById(R.id.chard_view1).performClick();
                return;
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** An address on this machine where nothing listens: a request to it fails to connect. */
    public static String closedUrl() {
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean free(int port) {
        try (ServerSocket socket = new ServerSocket()) {
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress("127.0.0.1", port));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The port of a URL string resource in values/server.xml, e.g. 8765 of server_url. */
    static int port(String name) throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/server.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"" + name + "\"[^>]*>[^<]*:(\\d+)/?<").matcher(xml);
        if (!m.find()) {
            throw new IllegalStateException("no port in string resource " + name);
        }
        return Integer.parseInt(m.group(1));
    }
}
