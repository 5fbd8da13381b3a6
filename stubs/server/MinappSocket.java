/*
 * The replacement server: a stand-in for the app's backend. This part answers the socket.io events
 * the app emits (plan/jobs-api.md B.2, E1..E18) with netty-socketio, which speaks the protocol of the
 * app's io.socket client 1.0.2. Every push to the app is one JSON array as args[0]. Drivers and
 * agencies are other programs: the server answers for them from its data.
 */
package server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static server.MinappServer.d;
import static server.MinappServer.date;
import static server.MinappServer.find;
import static server.MinappServer.km;
import static server.MinappServer.pick;
import static server.MinappServer.row;
import static server.MinappServer.s;

class MinappSocket {

    /** One event handler: the client that sent it and its payload (a JSON object, read as a map). */
    interface Handler {
        void on(SocketIOClient client, Map<String, Object> data);
    }

    /** The direct-ride requests (E8) a user sends in one go, one per driver socket; decided together. */
    static class Batch {
        SocketIOClient client;
        Map<String, Object> data;
        List<String> sockets = new ArrayList<>();
    }

    final MinappServer db;
    final SocketIOServer io;
    /** The socket bound to each user code (connect_user, login). */
    final Map<String, UUID> userSockets = new HashMap<>();
    final Map<String, Batch> batches = new HashMap<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "minapp-server-timer");
        t.setDaemon(true);
        return t;
    });

    MinappSocket(MinappServer server) {
        db = server;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(server.socketPort);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        io.addDisconnectListener(c -> {
            synchronized (db) {
                userSockets.values().remove(c.getSessionId());
            }
        });
        on("login", this::login);
        on("insert_user", this::register);
        on("connect_user", (c, d) -> userSockets.put(s(d.get("user_cod")), c.getSessionId()));
        on("set_count_user_activ", (c, d) -> c.sendEvent("get_count_user_activ",
                Arrays.asList(row("c", io.getAllClients().size()))));
        on("get_news", this::news);
        on("ajans_point", this::nearAgencies);
        on("driver_point", this::nearDrivers);
        on("get_servis_maser", this::directRide);
        on("set_user_servis_driver_ok", (c, d) -> setRide("driver", s(d.get("id_driver")), "assigned", "confirmed"));
        on("set_laghv_servis_maser", (c, d) -> setRide("driver", s(d.get("driver_id")), "assigned", "cancelled"));
        on("get_ajans_servis", (c, d) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : db.table("agencies")) {
                out.add(row("id", a.get("ajans_cod"), "name", a.get("ajans_name"), "data_on_off", a.get("data_on_off"),
                        "driver_tell", a.get("driver_tell")));
            }
            c.sendEvent("get_data_servis", out);
        });
        on("get_servis", this::agencyRide);
        on("set_laghv_servis", (c, d) -> {
            Map<String, Object> ride = activeRide(s(d.get("code_user")), s(d.get("code_ajans")));
            if (ride != null) setRide("id", s(ride.get("id")), s(ride.get("state")), "cancelled");
        });
        on("get_paykmotory_and_vanet", (c, d) -> {
            Map<String, Object> driver = find(db.table("drivers"), "driver_id", s(d.get("driver_code")));
            c.sendEvent("set_paykmotory_and_vanet", driver == null ? Collections.emptyList()
                    : Arrays.asList(pick(driver, "name", "family", "tell", "image", "type_car")));
        });
        on("get_froshgah_point", (c, d) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> store : db.table("sellers")) {
                if (km(store, d(d.get("latlocation")), d(d.get("lnglocation"))) <= d(store.get("radius_km"))) {
                    out.add(row("id_froshgah", store.get("id")));
                }
            }
            c.sendEvent("set_froshgah_point", out);
        });
        on("get_sms_sefaresh_mahsol", (c, d) -> db.table("store_sms").add(row("store", d.get("id_marketes"))));
        on("update", this::update);
        on("set_rezerv_sandali_otobos", this::seat);
        // the app's one-argument calls of these names (listener removal in the code's reading) arrive as empty events
        for (String name : new String[]{"get_driver_point", "get_ajans_point", "get_user_servis_maser_ok", "set_servis_driver_not"}) {
            on(name, (c, d) -> { });
        }
        io.start();
    }

    void stop() {
        timer.shutdownNow();
        io.stop();
    }

    /** Adds a listener that records the event and runs the handler under the server's lock. */
    @SuppressWarnings("unchecked")
    private void on(String event, Handler handler) {
        io.addEventListener(event, Map.class, (client, data, ack) -> {
            Map<String, Object> payload = data == null ? new HashMap<>() : (Map<String, Object>) data;
            synchronized (db) {
                Map<String, Object> record = row("event", event, "client", client.getSessionId());
                record.put("data", payload);
                db.table("events").add(record);
                handler.on(client, payload);
            }
        });
    }

    /** Pushes to every client but one (null: to all). */
    void broadcast(String event, List<?> data, SocketIOClient except) {
        if (except == null) {
            io.getBroadcastOperations().sendEvent(event, data);
        } else {
            io.getBroadcastOperations().sendEvent(event, except, data);
        }
    }

    /** Pushes to the socket bound to a user code, else to the given client. */
    void toUser(String user, SocketIOClient fallback, String event, List<?> data) {
        UUID id = userSockets.get(user);
        SocketIOClient client = id == null ? null : io.getClient(id);
        (client != null ? client : fallback).sendEvent(event, data);
    }

    /** E1: the user whose user_name and user_pass match → L1 with the user, else [{id:"2"}]. */
    private void login(SocketIOClient c, Map<String, Object> d) {
        Map<String, Object> user = find(db.table("users"), "user_name", s(d.get("user_name")));
        if (user == null || !s(user.get("user_pass")).equals(s(d.get("user_pass")))) {
            c.sendEvent("login_ok", Arrays.asList(row("id", "2")));
            return;
        }
        userSockets.put(s(user.get("user_name")), c.getSessionId());
        Map<String, Object> reply = pick(user, "id", "name", "family", "tell", "user_name", "code_ajans", "access", "image");
        reply.put("id", "1");
        c.sendEvent("login_ok", Arrays.asList(reply));
    }

    /** E2: 1 stored (with a new invite code), 2 the user name or phone is taken, 3 nothing to store. */
    private void register(SocketIOClient c, Map<String, Object> d) {
        String userName = s(d.get("user_name")), tell = s(d.get("tell"));
        String id;
        if (userName.isEmpty() || tell.isEmpty()) {
            id = "3";
        } else if (find(db.table("users"), "user_name", userName) != null || find(db.table("users"), "tell", tell) != null) {
            id = "2";
        } else {
            Map<String, Object> user = row("user_name", userName, "user_pass", d.get("user_pass"), "name", d.get("name"),
                    "family", d.get("family"), "tell", tell, "access", d.containsKey("access") ? d.get("access") : "user",
                    "code_ajans", d.containsKey("code_ajans") ? d.get("code_ajans") : "null",
                    "image", d.containsKey("img") ? d.get("img") : "null", "lat", d.get("lat"), "long", d.get("long"),
                    "date_time", d.get("date_time"), "data_on_off", d.get("data_on_off"));
            String code;
            do {
                code = "MA" + (1000 + db.random.nextInt(9000));
            } while (find(db.table("users"), "code", code) != null);
            user.put("code", code);
            db.table("users").add(user);
            id = "1";
        }
        c.sendEvent("login_ok", Arrays.asList(row("id", id)));
    }

    /** E5: check "0" → every news item; "1" → those after the given date and time. */
    private void news(SocketIOClient c, Map<String, Object> d) {
        boolean all = !"1".equals(s(d.get("check")));
        String since = when(s(d.get("date")), s(d.get("time")));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : db.table("news")) {
            if (all || when(s(n.get("date")), s(n.get("time"))).compareTo(since) > 0) {
                out.add(pick(n, "news", "img", "date", "time"));
            }
        }
        c.sendEvent("news", out);
    }

    /** A date and time as a sortable string: each number zero-padded to 4 digits. */
    private static String when(String day, String time) {
        StringBuilder sb = new StringBuilder();
        for (String part : (date(day) + "/" + MinappServer.latin(time).replace(':', '/')).split("/")) {
            sb.append(String.format("%4s", part.trim()).replace(' ', '0'));
        }
        return sb.toString();
    }

    /** E6 → L5: agencies within NEAR_KM of the point. */
    private void nearAgencies(SocketIOClient c, Map<String, Object> d) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : db.table("agencies")) {
            if (km(a, d(d.get("latlocation")), d(d.get("lnglocation"))) <= MinappServer.NEAR_KM) {
                out.add(pick(a, "lat", "long", "ajans_name", "ajans_cod"));
            }
        }
        c.sendEvent("get_ajans_point", out);
    }

    /** E7 → L4: online, free drivers of no agency within NEAR_KM of the point, with their socket ids. */
    private void nearDrivers(SocketIOClient c, Map<String, Object> d) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> driver : db.table("drivers")) {
            if (free(driver) && "0".equals(s(driver.get("cod_ajans")))
                    && km(driver, d(d.get("latlocation")), d(d.get("lnglocation"))) <= MinappServer.NEAR_KM) {
                out.add(pick(driver, "type_car", "driver_id", "lat", "long", "socket"));
            }
        }
        c.sendEvent("get_driver_point", out);
    }

    private static boolean free(Map<String, Object> driver) {
        return "1".equals(s(driver.get("online"))) && !"1".equals(s(driver.get("busy")));
    }

    /** E8: collected for 300 ms (one per driver socket), then the nearest free one near the start accepts. */
    private void directRide(SocketIOClient c, Map<String, Object> d) {
        String user = s(d.get("user_cod"));
        Batch batch = batches.get(user);
        if (batch == null) {
            batch = new Batch();
            batch.client = c;
            batch.data = d;
            batches.put(user, batch);
            timer.schedule(() -> {
                synchronized (db) {
                    Batch ready = batches.remove(user);
                    // none after a reset: the requests of before the reset are dropped
                    if (ready != null) decide(ready);
                }
            }, 300, TimeUnit.MILLISECONDS);
        }
        batch.sockets.add(s(d.get("socket_driver")));
    }

    private void decide(Batch b) {
        double lat = d(b.data.get("s_lan")), lng = d(b.data.get("s_lng"));
        Map<String, Object> best = null;
        for (String socket : b.sockets) {
            Map<String, Object> driver = find(db.table("drivers"), "socket", socket);
            if (driver != null && free(driver) && km(driver, lat, lng) <= MinappServer.NEAR_KM
                    && (best == null || km(driver, lat, lng) < km(best, lat, lng))) {
                best = driver;
            }
        }
        Map<String, Object> ride = newRide("direct", s(b.data.get("user_cod")), "", b.data.get("s_lan"), b.data.get("s_lng"),
                b.data.get("e_lat"), b.data.get("e_lng"), b.data);
        if (best == null) {
            ride.put("state", "no-driver");
            b.client.sendEvent("set_servis_driver_not", Arrays.asList(row("id", "0")));
            return;
        }
        assign(ride, best);
        Map<String, Object> reply = pick(best, "driver_id", "name", "family", "tell", "image");
        reply.put("id", "1");
        b.client.sendEvent("get_user_servis_maser_ok", Arrays.asList(reply));
    }

    /** E12: queued for the agency (L8), then given to the agency's nearest free driver (L7), if it has one. */
    private void agencyRide(SocketIOClient c, Map<String, Object> d) {
        String user = s(d.get("code_user")), agency = s(d.get("code_ajans"));
        Map<String, Object> ride = activeRide(user, agency);
        if (ride == null) {
            // the code fills lat_start, lat_end, lan_start, lan_end from [startLat, startLng, endLat, endLng]
            ride = newRide("agency", user, agency, d.get("lat_start"), d.get("lat_end"), d.get("lan_start"), d.get("lan_end"), d);
        }
        c.sendEvent("check_servis_serzerv", Arrays.asList(row("id", ride.get("id"), "state", ride.get("state"))));
        if (!"queued".equals(ride.get("state"))) return;
        double lat = d(ride.get("s_lat")), lng = d(ride.get("s_lng"));
        Map<String, Object> best = null;
        for (Map<String, Object> driver : db.table("drivers")) {
            if (agency.equals(s(driver.get("cod_ajans"))) && free(driver)
                    && (best == null || km(driver, lat, lng) < km(best, lat, lng))) {
                best = driver;
            }
        }
        if (best == null) return;
        assign(ride, best);
        toUser(user, c, "get_servis_user", Arrays.asList(row("image", best.get("image"), "cod_driver", best.get("driver_id"),
                "cod_ajans", agency, "name_drivier", best.get("name"), "family_driver", best.get("family"),
                "tell_driver", best.get("tell"))));
    }

    private Map<String, Object> newRide(String kind, String user, String agency, Object sLat, Object sLng, Object eLat,
                                        Object eLng, Map<String, Object> d) {
        Map<String, Object> ride = row("id", db.table("rides").size() + 1, "kind", kind, "user", user, "agency", agency,
                "s_lat", sLat, "s_lng", sLng, "e_lat", eLat, "e_lng", eLng, "str_mabda", d.get("str_mabda"),
                "str_maghsad", d.get("str_maghsad"), "servis_mablagh", d.get("servis_mablagh"),
                "servis_raft_va_bargasht", d.get("servis_raft_va_bargasht"), "count_servis", d.get("count_servis"),
                "state", "queued", "driver", "");
        db.table("rides").add(ride);
        return ride;
    }

    private void assign(Map<String, Object> ride, Map<String, Object> driver) {
        driver.put("busy", "1");
        ride.put("driver", s(driver.get("driver_id")));
        ride.put("state", "assigned");
    }

    /** The user's ride with the agency still in the queue; an assigned ride holds no later request. */
    private Map<String, Object> activeRide(String user, String agency) {
        for (Map<String, Object> ride : db.table("rides")) {
            if (user.equals(ride.get("user")) && agency.equals(ride.get("agency"))
                    && "queued".equals(ride.get("state"))) {
                return ride;
            }
        }
        return null;
    }

    /** Moves the last ride whose key matches from one state to another; a cancelled ride frees its driver. */
    private void setRide(String key, String value, String from, String to) {
        List<Map<String, Object>> rides = db.table("rides");
        for (int i = rides.size() - 1; i >= 0; i--) {
            Map<String, Object> ride = rides.get(i);
            if (value.equals(ride.get(key)) && from.equals(ride.get("state"))) {
                ride.put("state", to);
                Map<String, Object> driver = find(db.table("drivers"), "driver_id", s(ride.get("driver")));
                if ("cancelled".equals(to) && driver != null) driver.put("busy", "0");
                return;
            }
        }
    }

    /** E17 → L11: the user's name, family, phone and picture changed; [{id:"0"}] for an unknown user. */
    private void update(SocketIOClient c, Map<String, Object> d) {
        Map<String, Object> user = find(db.table("users"), "user_name", s(d.get("user_cod")));
        if (user != null) {
            user.put("name", s(d.get("name")));
            user.put("family", s(d.get("family")));
            user.put("tell", s(d.get("tell")));
            user.put("image", s(d.get("bit_map_img")));
        }
        c.sendEvent("update_ok", Arrays.asList(row("id", user == null ? "0" : "1")));
    }

    /** E18: marks (vazeyat 1) or frees (0) a seat of the route's trips that day and tells the other clients (L12). */
    private void seat(SocketIOClient c, Map<String, Object> d) {
        String origin = s(d.get("id_mabda")), dest = s(d.get("id_maghsad")), day = date(s(d.get("date")));
        int seat = (int) d(d.get("id_sandali"));
        String state = "1".equals(s(d.get("vazeyat"))) ? "1" : "0";
        for (Map<String, Object> trip : db.table("trips")) {
            if (!origin.equals(trip.get("id_mabda")) || !dest.equals(trip.get("id_maghsad"))) continue;
            Map<String, Object> seats = db.seats(trip, day);
            String[] marks = s(seats.get("sandali_rezerv")).split(",");
            if (seat >= 1 && seat <= marks.length) {
                marks[seat - 1] = state;
                seats.put("sandali_rezerv", String.join(",", marks));
                seats.put("by", s(d.get("id_user")));
            }
        }
        broadcast("get_rezerv_sandali_otobos", Arrays.asList(row("id_mabda", origin, "id_maghsad", dest,
                "date", d.get("date"), "id_user", d.get("id_user"), "id_sandali", d.get("id_sandali"), "id_vazeyat", state)), c);
    }
}
