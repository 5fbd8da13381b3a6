/*
 * The replacement server: a stand-in for the app's backend, which can't be had. It answers every
 * HTTP request (plan/jobs-api.md part B.1, H1..H29) on the JDK's HttpServer and every socket.io
 * event (B.2, E1..E19) through MinappSocket, from data held in memory and loaded from seed.json.
 */
package server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

/**
 * Starts the HTTP side on one port and the socket.io side on another, both on 127.0.0.1.
 * Usage: java server.MinappServer [httpPort [socketPort [seedPath]]] (8765 8766 stubs/server/seed.json).
 * Tests: MinappServer.start(8765, 8766) (one instance per HTTP port in a JVM), then table(name) to read
 * what the server holds and received, reset() to reload the seed, stop() at the end.
 */
public class MinappServer {

    /** Where the seed is looked for when no path is given (the Maven base directory is the working one). */
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** Radius in km within which drivers, agencies and stores count as near a point. */
    static final double NEAR_KM = 5;
    /** Tables the requests fill; the seed's own tables (users, cards, ...) come on top. */
    static final String[] RECORDS = {"requests", "events", "codes", "orders", "order_sms", "discount_uses", "likes",
            "calls", "rides", "seats", "tickets", "ticket_notices", "reservations", "studio_sms", "store_sms", "uploads"};

    static final ObjectMapper JSON = new ObjectMapper();
    private static final Map<Integer, MinappServer> RUNNING = new HashMap<>();
    /** netty logs through java.util.logging here (slf4j has no binding): warnings only. */
    private static final Logger[] QUIET = {Logger.getLogger("io.netty"), Logger.getLogger("com.corundumstudio")};

    static {
        for (Logger logger : QUIET) {
            logger.setLevel(Level.WARNING);
        }
    }

    public final int httpPort, socketPort;
    final String seedPath;
    final Random random = new Random();
    /** Every table by name: the seed's and the records'. Rows are maps of strings. */
    final Map<String, List<Map<String, Object>>> db = new HashMap<>();
    /** Uploaded files by their path under the base address, e.g. "imageUsers/User0912/a.jpg". */
    public final Map<String, byte[]> files = new HashMap<>();
    private HttpServer http;
    private MinappSocket socket;

    MinappServer(int httpPort, int socketPort, String seedPath) {
        this.httpPort = httpPort;
        this.socketPort = socketPort;
        this.seedPath = seedPath;
    }

    public static void main(String[] args) {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8766;
        start(httpPort, socketPort, args.length > 2 ? args[2] : DEFAULT_SEED);
        System.out.println("minapp server: http://127.0.0.1:" + httpPort + "/ socket.io http://127.0.0.1:" + socketPort + "/");
    }

    public static MinappServer start(int httpPort, int socketPort) {
        return start(httpPort, socketPort, System.getProperty("minapp.seed", DEFAULT_SEED));
    }

    /** Starts a server, or returns the one already running on httpPort in this JVM. */
    public static synchronized MinappServer start(int httpPort, int socketPort, String seedPath) {
        MinappServer server = RUNNING.get(httpPort);
        if (server == null) {
            server = new MinappServer(httpPort, socketPort, seedPath);
            try {
                server.reset();
                server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
                server.http.createContext("/", server::handle);
                server.http.start();
                server.socket = new MinappSocket(server);
            } catch (IOException | RuntimeException e) {
                if (server.http != null) server.http.stop(0);
                throw new IllegalStateException("cannot start the server on " + httpPort + " and " + socketPort, e);
            }
            RUNNING.put(httpPort, server);
        }
        return server;
    }

    public void stop() {
        synchronized (MinappServer.class) {
            RUNNING.remove(httpPort);
        }
        http.stop(0);
        socket.stop();
    }

    /** Loads the seed again and empties every record table and the uploaded files. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() throws IOException {
        Map<String, Object> seed = JSON.readValue(new File(seedPath), Map.class);
        db.clear();
        files.clear();
        if (socket != null) socket.batches.clear();
        for (String name : RECORDS) {
            db.put(name, new CopyOnWriteArrayList<>());
        }
        for (Map.Entry<String, Object> e : seed.entrySet()) {
            if (e.getValue() instanceof List) {
                db.put(e.getKey(), new CopyOnWriteArrayList<>((List<Map<String, Object>>) e.getValue()));
            }
        }
    }

    /** A table by name (users, orders, rides, seats, events, requests ...); rows are live. */
    public List<Map<String, Object>> table(String name) {
        return db.get(name);
    }

    /** The payload of the last socket event received under this name, or null. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> lastEvent(String name) {
        List<Map<String, Object>> events = table("events");
        for (int i = events.size() - 1; i >= 0; i--) {
            if (name.equals(events.get(i).get("event"))) {
                return (Map<String, Object>) events.get(i).get("data");
            }
        }
        return null;
    }

    /** The code last sent to this phone by the SMS request (H6), or null. */
    public String lastCode(String phone) {
        Map<String, Object> row = last(table("codes"), "phone", phone);
        return row == null ? null : s(row.get("code"));
    }

    /** Adds a news item and pushes it on "news" to every connected client. */
    public synchronized void addNews(String text, String date, String time) {
        Map<String, Object> news = row("news", text, "img", "null", "date", date, "time", time);
        table("news").add(news);
        socket.broadcast("news", Arrays.asList(news), null);
    }

    // ------------------------------------------------------------------ data helpers

    static String s(Object value) {
        return value == null ? "" : value instanceof Double && (Double) value == Math.rint((Double) value)
                && !Double.isInfinite((Double) value) ? String.valueOf(((Double) value).longValue()) : value.toString();
    }

    static double d(Object value) {
        try {
            return Double.parseDouble(latin(s(value)).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Persian and Arabic-Indic digits to ASCII ones. */
    static String latin(String text) {
        StringBuilder sb = new StringBuilder(text);
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c >= '\u06F0' && c <= '\u06F9') sb.setCharAt(i, (char) ('0' + c - '\u06F0'));
            if (c >= '\u0660' && c <= '\u0669') sb.setCharAt(i, (char) ('0' + c - '\u0660'));
        }
        return sb.toString();
    }

    /** A date in any of the app's forms ("1403/01/05", "1403-1-5", "5_1_1403", Persian digits) as "a/b/c" without leading zeros. */
    static String date(String text) {
        String[] parts = latin(text).trim().split("[/\\-_]");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(sb.length() > 0 ? "/" : "").append(part.replaceFirst("^0+(?=\\d)", ""));
        }
        return sb.toString();
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], s(keysAndValues[i + 1]));
        }
        return row;
    }

    /** A reply row with these keys of the source row, each as a string ("" when absent). */
    static Map<String, Object> pick(Map<String, Object> source, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : keys) {
            row.put(key, s(source.get(key)));
        }
        return row;
    }

    static Map<String, Object> find(List<Map<String, Object>> table, String key, String value) {
        for (Map<String, Object> row : table) {
            if (value.equals(s(row.get(key)))) return row;
        }
        return null;
    }

    static Map<String, Object> last(List<Map<String, Object>> table, String key, String value) {
        for (int i = table.size() - 1; i >= 0; i--) {
            if (value.equals(s(table.get(i).get(key)))) return table.get(i);
        }
        return null;
    }

    static List<Map<String, Object>> where(List<Map<String, Object>> table, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table) {
            if (value.equals(s(row.get(key)))) rows.add(row);
        }
        return rows;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double km(Map<String, Object> place, double lat, double lng) {
        return km(d(place.get("lat")), d(place.get("long")), lat, lng);
    }

    /** The seat string of a trip on a date, made from the trip's own string the first time it is asked for. */
    Map<String, Object> seats(Map<String, Object> trip, String day) {
        for (Map<String, Object> row : table("seats")) {
            if (s(trip.get("id")).equals(row.get("trip")) && day.equals(row.get("date"))) return row;
        }
        Map<String, Object> row = row("trip", trip.get("id"), "id_mabda", trip.get("id_mabda"),
                "id_maghsad", trip.get("id_maghsad"), "date", day, "sandali_rezerv", trip.get("sandali_rezerv"));
        table("seats").add(row);
        return row;
    }

    /** The store an order belongs to: the given code if it is a store, else the store of that product or of the first product code. */
    String storeOf(String code, String productCodes) {
        if (find(table("sellers"), "id", code) != null) return code;
        Map<String, Object> product = find(table("products"), "id_mahsol", code);
        if (product == null) product = find(table("products"), "id_mahsol", productCodes.split("-")[0]);
        return product == null ? code : s(product.get("id_maghazeh"));
    }

    int ordersOn(String store, String day) {
        int count = 0;
        for (Map<String, Object> order : table("orders")) {
            if (store.equals(order.get("store")) && day.equals(order.get("day"))) count++;
        }
        return count;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        List<String> seg = new ArrayList<>();
        for (String part : raw.split("/")) {
            if (!part.isEmpty()) seg.add(URLDecoder.decode(part.replace("+", "%2B"), "UTF-8"));
        }
        byte[] body = readAll(ex.getRequestBody());
        Object reply;
        String type = "text/plain; charset=utf-8";
        synchronized (this) {
            table("requests").add(row("method", ex.getRequestMethod(), "path", raw));
            if (seg.size() > 0 && seg.get(0).equals("webservice")) {
                reply = seg.size() > 1 ? webservice(seg.get(1), seg.subList(2, seg.size()),
                        ex.getRequestHeaders().getFirst("Content-Type"), body) : null;
            } else {
                reply = other(seg);
            }
            if (reply instanceof byte[]) {
                type = raw.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (reply != null && !(reply instanceof String)) {
                reply = JSON.writeValueAsString(reply);
                type = "application/json; charset=utf-8";
            }
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply
                : (reply == null ? "not found" : (String) reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * Paths outside webservice/: uploaded files, a placeholder for any other picture path, and the
     * ticket notice imageBaseUrl + passenger/refId (H25; no file extension).
     */
    private Object other(List<String> seg) throws IOException {
        String path = String.join("/", seg);
        byte[] file = files.get(path);
        if (file != null) return file;
        if (path.matches(".*\\.(png|jpe?g)")) return placeholder(path);
        if (seg.size() == 2 && !seg.get(1).contains(".")) {
            table("ticket_notices").add(row("passenger", seg.get(0), "ref", seg.get(1)));
            return "1";
        }
        return null;
    }

    /** A 64x64 picture of one colour, whose hue is taken from the path, so that pictures differ. */
    static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The hash is spread so that paths a character apart get hues far apart.
        int rgb = Color.HSBtoRGB((path.hashCode() * 0x9E3779B9 >>> 8) / (float) (1 << 24), 0.6f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, path.endsWith(".png") ? "png" : "jpg", out);
        return out.toByteArray();
    }

    /** One webservice request: name is the G URL field (or the code's fixed path), a the segments after it. */
    private Object webservice(String name, List<String> a, String contentType, byte[] body) {
        List<Object> out = new ArrayList<>();
        switch (name) {
            case "cardsUrl": // H1
                for (Map<String, Object> card : table("cards")) {
                    out.add(pick(card, "url_image", "name_card", "id_select_card", "id_view_card", "vazeyat"));
                }
                return out;
            case "categoriesUrl": // H2: every seller
                for (Map<String, Object> seller : table("sellers")) {
                    out.add(pick(seller, "id", "m_id", "m_name", "m_address", "m_image", "m_tell", "id_vazeyat",
                            "count_filmbardar", "max_mablagh", "time_ersal", "hazeheh_ersal", "type", "show_mablagh",
                            "pardakht_online", "pardakht_hozori", "pardakht_cart_banki", "pardakht_naghdi", "slider",
                            "m_mahdodeh_faleyat", "marketes_open_or_close", "mizan_darkhast_dar_roz", "page_ghavanin_froshgah",
                            "lat", "long"));
                }
                return out;
            case "fareSettingsUrl": // H3
                return Arrays.asList(pick(table("fares").get(0), "taxi_start_mablagh", "taxi_start_mablagh_kelometr",
                        "mablagh_raft_va_bargasht", "mablagh_tavaghof", "metreg"));
            case "sliderUrl": // H4: the featured record, with its store's settings
                Map<String, Object> slide = table("slider").get(0);
                return Arrays.asList(pick(slide, slide.keySet().toArray(new String[0])));
            case "dispatchUrl": // H5
                return Arrays.asList(pick(table("support").get(0), "p_tell"));
            case "requestBaseUrl": { // H6: a new 6-digit code for the phone, "sent" and answered as plain text
                String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
                table("codes").add(row("phone", a.get(0), "name", a.size() > 1 ? a.get(1) : "", "code", code,
                        "at", System.currentTimeMillis()));
                return code;
            }
            case "getDistance": // H7: km between the two points, as plain decimal text
                return String.format(Locale.US, "%.3f", km(d(a.get(0)), d(a.get(1)), d(a.get(2)), d(a.get(3))));
            case "friendsUrl": // H8
            case "inviteCodeUrl": { // H9
                Map<String, Object> user = find(table("users"), "user_name", a.get(0));
                if (user != null) out.add(pick(user, "code"));
                return out;
            }
            case "update_uploadImage": // H10: multipart part "file", stored under the folder in the path
                return upload(String.join("/", a), contentType, body);
            case "detailsUrl": // H11: {group}/{seller id} → the seller's categories
                for (Map<String, Object> c : where(table("categories"), "id_maghazeh", a.get(a.size() - 1))) {
                    out.add(pick(c, "daste_bandi", "id_taghsim", "image", "id_maghazeh"));
                }
                return out;
            case "subCategoriesUrl": { // H12: {store id or group} → sub-categories of that store, or of the group's stores
                for (Map<String, Object> sub : table("sub_categories")) {
                    Map<String, Object> store = find(table("sellers"), "id", s(sub.get("id_froshgah")));
                    if (a.get(0).equals(sub.get("id_froshgah")) || store != null && a.get(0).equals(store.get("m_id"))) {
                        out.add(pick(sub, "id_sub_taghsim_bandi", "id_taghsim_bandi", "id_froshgah", "title"));
                    }
                }
                return out.isEmpty() ? "" : out;
            }
            case "productsUrl": // H13 {store}/{category}, H14 {store}/{product}: the store's products
                for (Map<String, Object> p : where(table("products"), "id_maghazeh", a.get(0))) {
                    Map<String, Object> item = pick(p, "id_mahsol", "id_maghazeh", "id_taghsim", "id_sub_taghsim_bandi",
                            "mahsol_name", "ghemat_kol", "takhfif", "tozehat_mahsol", "size_mahsol", "image_url", "mojodi",
                            "mahsol_takhfif_vezeh", "count_like", "vahed", "date", "status", "type");
                    Map<String, Object> sub = find(table("sub_categories"), "id_sub_taghsim_bandi", s(p.get("id_sub_taghsim_bandi")));
                    item.put("title", sub == null ? "" : s(sub.get("title")));
                    out.add(item);
                }
                return out;
            case "productDetailsUrl": { // H15 {user}/{product}/{1|0}: like or unlike, answers the new count
                Map<String, Object> p = find(table("products"), "id_mahsol", a.get(1));
                if (p == null) return "0";
                int likes = (int) d(p.get("count_like")) + ("1".equals(a.get(2)) ? 1 : -1);
                p.put("count_like", String.valueOf(Math.max(likes, 0)));
                table("likes").add(row("user", a.get(0), "product", a.get(1), "like", a.get(2)));
                return s(p.get("count_like"));
            }
            case "urlCountFactor": // H16 {store}/{date}: orders of that store on that date
                return Arrays.asList(row("count_factor", ordersOn(a.get(0), date(a.get(1)))));
            case "urlUserCodeRequest": { // H17 {user}/{code}: 1 valid, 0 unknown, -1 already used by the user
                String user = a.get(0), code = a.get(1);
                Map<String, Object> owner = find(table("users"), "code", code);
                boolean known = find(table("discount_codes"), "code", code) != null
                        || owner != null && !user.equals(owner.get("user_name"));
                if (!known) return "0";
                for (Map<String, Object> use : table("discount_uses")) {
                    if (user.equals(use.get("user")) && code.equals(use.get("code"))) return "-1";
                }
                table("discount_uses").add(row("user", user, "code", code));
                return "1";
            }
            case "urlSubmitFactor": // H18
                return submitOrder(a);
            case "submitFactor": { // the order's items: {fac_id}/{amount}/{products JSON (may hold "/")}
                Map<String, Object> order = find(table("orders"), "fac_id", a.get(0));
                if (order == null) return "0";
                order.put("amount", a.get(1));
                order.put("items", String.join("/", a.subList(2, a.size())));
                return "1";
            }
            case "urlCustomerOrders": { // H19 {phone}/{payment ref}: the phone's last order is paid
                Map<String, Object> order = last(table("orders"), "phone", a.get(0));
                if (order == null) return "0";
                order.put("payment_ref", a.get(1));
                return "1";
            }
            case "urlDateRequest": { // H20 {fac_id}/{store}/{x}: the order's SMS to the store
                Map<String, Object> order = find(table("orders"), "fac_id", a.get(0));
                if (order == null) return "0";
                table("order_sms").add(row("fac_id", a.get(0), "store", a.get(1), "extra", a.size() > 2 ? a.get(2) : ""));
                return "1";
            }
            case "callReportUrl": { // H21 {driver phone}/{user}/{v|m}/{date time}
                table("calls").add(row("id", table("calls").size() + 1, "driver_tell", a.get(0), "user", a.get(1),
                        "type_car", a.get(2), "date_time", a.size() > 3 ? a.get(3) : ""));
                return Arrays.asList(row("id", table("calls").size()));
            }
            case "busListUrl": // H22 {vehicle type}
                for (Map<String, Object> t : where(table("terminals"), "type", a.isEmpty() ? "1" : a.get(0))) {
                    out.add(pick(t, "id", "termenal_name", "darsad_khadamat"));
                }
                return out;
            case "destinationsPath": // H23 [{origin}]: destinations (of the origin when given)
                for (Map<String, Object> dest : table("destinations")) {
                    if (a.isEmpty() || a.get(0).equals(dest.get("origin"))) out.add(pick(dest, "id", "termenal_maghsad_name"));
                }
                return out;
            case "routeUrl": { // H24 {d-m-yyyy}/{origin}/{destination}: the route's trips that day with their seats
                String day = date(a.get(0));
                Map<String, Object> origin = find(table("terminals"), "id", a.get(1));
                Map<String, Object> dest = find(table("destinations"), "id", a.get(2));
                for (Map<String, Object> trip : table("trips")) {
                    if (!a.get(1).equals(trip.get("id_mabda")) || !a.get(2).equals(trip.get("id_maghsad"))) continue;
                    Map<String, Object> item = pick(trip, "id", "otobos_modle", "id_mabda", "id_maghsad", "time_harakat",
                            "mablagh", "mablagh_takhfif", "t_sherkat_name", "icon_termenal", "nahveh_takhfif");
                    item.put("sandali_rezerv", seats(trip, day).get("sandali_rezerv"));
                    item.put("date_harakat", a.get(0).replace("-", "/"));
                    item.put("termenal_name", origin == null ? "" : s(origin.get("termenal_name")));
                    item.put("termenal_maghsad_name", dest == null ? "" : s(dest.get("termenal_maghsad_name")));
                    out.add(item);
                }
                return out;
            }
            case "busBaseUrl": { // H26 {bus}/{origin}/{dest}/{model}/{date}/{time}/{origin name}/{dest name}/{ref}/{price}/{company}
                String[] keys = {"bus", "id_mabda", "id_maghsad", "model", "date", "time", "origin", "destination", "ref", "price", "company"};
                Map<String, Object> ticket = row("id", table("tickets").size() + 1);
                for (int i = 0; i < keys.length && i < a.size(); i++) ticket.put(keys[i], a.get(i));
                table("tickets").add(ticket);
                return Arrays.asList(row("id", ticket.get("id")));
            }
            case "getGarardadAtleyeh": { // H27 {atelier}: its contract prices
                Map<String, Object> contract = find(table("studio_contracts"), "atelier", a.get(0));
                if (contract != null) out.add(pick(contract, "gh_mablagh_saminar", "gh_mablagh_hemayesh", "gh_mablagh_tavalod",
                        "gh_mablagh_mazhabi", "gh_mablagh_jashn_arosi", "gh_mablagh_jashn_aghd", "count_filmbardar", "id"));
                return out;
            }
            case "insertGarardadAtleyeh": // H28
                return reserveStudio(a);
            case "SetSmsRezervAlteyeh": // H29 {atelier tell}/{mobile}/{address}
                table("studio_sms").add(row("tell", a.get(0), "mobile", a.get(1), "address", String.join("/", a.subList(2, a.size()))));
                return "1";
            default:
                return null;
        }
    }

    /** H18: the 18 segments of submitOrder; the address (4th) is whatever lies between the first 3 and the last 14. */
    private Object submitOrder(List<String> a) {
        if (a.size() < 18) return "0";
        List<String> end = a.subList(a.size() - 14, a.size());
        String store = storeOf(end.get(11), end.get(9));
        String when = latin(end.get(3));
        String day = date(end.get(9)); // the delivery date (the app's deliveryDate)
        Map<String, Object> seller = find(table("sellers"), "id", store);
        if (seller != null && ordersOn(store, day) > (int) d(seller.get("mizan_darkhast_dar_roz"))) return "0";
        Map<String, Object> order = row("fac_id", table("orders").size() + 1, "name", a.get(0), "family", a.get(1),
                "phone", a.get(2), "address", String.join("/", a.subList(3, a.size() - 14)), "lat", end.get(0),
                "lng", end.get(1), "user", end.get(2), "date_time", when, "day", day, "cart_total", end.get(4),
                "shipping", end.get(5), "total", end.get(6), "similar", end.get(7), "pay_type", end.get(8),
                "product_codes", end.get(9), "delivery_time", end.get(10), "item_code", end.get(11), "store", store,
                "discount_code", end.get(12), "payment_ref", end.get(13), "items", "");
        table("orders").add(order);
        return Arrays.asList(row("fac_id", order.get("fac_id")));
    }

    /** H28: date/contract/mobile/date/000/000/name/family/000/000/000/address/000/six flags/user; "1" when stored. */
    private Object reserveStudio(List<String> a) {
        if (a.size() < 20) return "0";
        List<String> end = a.subList(a.size() - 8, a.size());
        Map<String, Object> contract = find(table("studio_contracts"), "id", a.get(1));
        int flags = 0;
        for (int i = 1; i <= 6; i++) flags += (int) d(end.get(i));
        if (contract == null || flags != 1) return "0";
        table("reservations").add(row("id", table("reservations").size() + 1, "contract", a.get(1),
                "atelier", contract.get("atelier"), "date", a.get(0), "mobile", a.get(2), "name", a.get(6),
                "family", a.get(7), "address", String.join("/", a.subList(11, a.size() - 8)), "location", end.get(0),
                "arosi", end.get(1), "aghd", end.get(2), "tavalod", end.get(3), "mazhabi", end.get(4),
                "saminar", end.get(5), "hemayesh", end.get(6), "user", end.get(7)));
        return "1";
    }

    /** H10: keeps the part named "file" under folder/filename and answers its name. */
    private Object upload(String folder, String contentType, byte[] body) {
        Map<String, Object> reply = new LinkedHashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int part = b < 0 ? -1 : all.indexOf("name=\"file\"");
        if (part < 0) {
            reply.put("status", "error");
            return reply;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String head = all.substring(part, all.indexOf("\r\n\r\n", part));
        int f = head.indexOf("filename=\"");
        String name = f < 0 ? "upload.jpg" : head.substring(f + 10, head.indexOf('"', f + 10));
        name = new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        int start = all.indexOf("\r\n\r\n", part) + 4;
        byte[] data = Arrays.copyOfRange(body, start, all.indexOf("\r\n" + boundary, start));
        files.put(folder + "/" + name, data);
        table("uploads").add(row("path", folder + "/" + name, "size", data.length));
        reply.put("status", "success");
        reply.put("filename", name);
        return reply;
    }
}
