// Stand-in for the venue's back ends (own code): the maps API, the wayfinding API, the deploy host
// and the map image hosts, answered on 127.0.0.1 from the small venue in stubs/server/venue/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One HTTP server for every host the app names. Requests reach it through the JVM's proxy setting
 * (see useAsProxy), so the app's own URLs stay as written; each reply is computed from the request
 * and the venue data.
 */
public final class VenueServer {

    private static final String MAPS_API_HOST = "maps-api.example";
    private static final String WAYFINDING_HOST = "wayfinding.example";
    private static final List<String> IMAGE_HOSTS =
            Arrays.asList("maps-api.example", "api.mapserver.example", "api.mapservice.example");

    private final HttpServer server;
    private final File venueDir;
    private final JsonObject venue;

    private VenueServer(File venueDir) throws IOException {
        this.venueDir = venueDir;
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(venueDir, "venue.json")), StandardCharsets.UTF_8)) {
            venue = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    /**
     * Starts on a free port. The venue is read from stubs/server/venue under the project base dir
     * (system property "basedir", else the working dir).
     */
    public static VenueServer start() throws IOException {
        File base = new File(System.getProperty("basedir", System.getProperty("user.dir")));
        VenueServer venueServer = new VenueServer(new File(base, "stubs/server/venue"));
        venueServer.server.start();
        return venueServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points this JVM's plain-HTTP proxy setting (honoured by OkHttp and HttpURLConnection) here. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    private void answer(HttpExchange exchange) throws IOException {
        // Through a proxy the request line holds the absolute URL; sent directly, the Host header
        // names the host.
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        String call = path.substring(path.lastIndexOf('/') + 1);
        File image = image(path);

        if (host.equals(MAPS_API_HOST) && path.startsWith("/api/")) {
            send(exchange, 200, "application/json; charset=utf-8", mapsApi(call, query).toString());
        } else if (host.equals(WAYFINDING_HOST) && path.equals("/api/get_destinations")) {
            JsonObject reply = new JsonObject();
            reply.add("Destinations", venue.get("destinations"));
            send(exchange, 200, "application/json; charset=utf-8", reply.toString());
        } else if (host.equals(WAYFINDING_HOST) && path.equals("/api/get_map_image_urls")) {
            send(exchange, 200, "text/xml; charset=utf-8", mapImageUrls());
        } else if (host.equals(WAYFINDING_HOST) && path.equals("/api/get_path")) {
            send(exchange, 200, "text/xml; charset=utf-8", path(query));
        } else if (IMAGE_HOSTS.contains(host) && image != null && image.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
        } else {
            // the deploy host has no calls, so it answers everything like this
            send(exchange, 404, "text/plain; charset=utf-8", "Not found: " + host + path);
        }
    }

    /** Floor maps are /maps/NAME, location images /images/locations/NAME. */
    private File image(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("/maps/" + name)) return new File(venueDir, "maps/" + name);
        if (path.equals("/images/locations/" + name)) return new File(venueDir, "images/" + name);
        return null;
    }

    private JsonObject mapsApi(String call, Map<String, String> query) {
        if (!venue.get("propertyid").getAsString().equals(query.get("propertyid"))) {
            return failure("Unknown property " + query.get("propertyid"));
        }
        JsonObject data = new JsonObject();
        switch (call) {
            case "get_categories":
                data.add("categories", venue.get("categories"));
                return success(data, venue.getAsJsonArray("categories").size() + " categories");
            case "get_locations":
                JsonArray locations = new JsonArray();
                for (JsonElement location : venue.getAsJsonArray("locations")) {
                    JsonObject listed = copy(location.getAsJsonObject());
                    listed.remove("details");
                    listed.remove("links");
                    listed.remove("images");
                    locations.add(listed);
                }
                data.add("image_url", imageUrl());
                data.add("locations", locations);
                return success(data, locations.size() + " locations");
            case "get_beacons":
                JsonArray beacons = new JsonArray();
                for (JsonElement element : venue.getAsJsonArray("beacons")) {
                    JsonObject beacon = element.getAsJsonObject();
                    JsonObject listed = new JsonObject();
                    listed.addProperty("selected", 0);
                    listed.addProperty("label", beacon.get("friendly_name").getAsString());
                    listed.addProperty("mapid", Long.parseLong(beacon.get("fk_mapid").getAsString()));
                    listed.addProperty("slug", beacon.get("name").getAsString().toLowerCase());
                    beacons.add(listed);
                }
                data.add("beacons", beacons);
                return success(data, beacons.size() + " beacons");
            case "get_simple_beacon":
                JsonObject beacon = find(venue.getAsJsonArray("beacons"), "name", query.get("identifier"));
                return beacon == null ? failure("Unknown beacon " + query.get("identifier")) : success(beacon, "OK");
            case "get_location_member":
                JsonObject location = find(venue.getAsJsonArray("locations"), "slug", query.get("slug"));
                if (location == null) {
                    return failure("Unknown location " + query.get("slug"));
                }
                JsonObject member = copy(location);
                for (String list : new String[]{"details", "links", "images"}) {
                    if (!member.has(list)) member.add(list, new JsonArray());
                }
                JsonObject destination = find(venue.getAsJsonArray("destinations"), "name", location.get("name").getAsString());
                JsonObject floor = find(venue.getAsJsonArray("floors"), "FloorNumber", destination.get("FloorNumber").getAsString());
                member.addProperty("map", floor.get("FloorName").getAsString());
                member.add("image_url", imageUrl());
                return success(member, "OK");
            default:
                return failure("Unknown call " + call);
        }
    }

    /** A .NET-style string reply: the JSON list of floor maps inside a <string> element. */
    private String mapImageUrls() {
        JsonArray maps = new JsonArray();
        for (JsonElement element : venue.getAsJsonArray("floors")) {
            JsonObject floor = element.getAsJsonObject();
            JsonObject map = new JsonObject();
            map.addProperty("MapType", "Floor");
            map.addProperty("BuildingId", 0);
            map.addProperty("FloorNumber", floor.get("FloorNumber").getAsInt());
            map.addProperty("Url", "/maps/" + floor.get("map").getAsString());
            map.addProperty("FloorName", floor.get("FloorName").getAsString());
            maps.add(map);
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string>" + maps + "</string>";
    }

    /**
     * The route between the destinations at the two points: on one floor two straight legs with a
     * turn between them, across floors a leg to the escalator (the elevator when accessible is
     * true), the ride, and a leg to the end. One direction line per leg; nodes are [x;y;floor].
     */
    private String path(Map<String, String> query) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<ArrayOfAnyType xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n");
        JsonObject from = destinationAt(query.get("startfloor"), query.get("startxy"));
        JsonObject to = destinationAt(query.get("endfloor"), query.get("endxy"));
        if (from != null && to != null && from != to) {
            String fromName = from.get("name").getAsString();
            String toName = to.get("name").getAsString();
            int fromFloor = from.get("FloorNumber").getAsInt();
            int toFloor = to.get("FloorNumber").getAsInt();
            double[] a = point(from);
            double[] b = point(to);
            String floors;
            List<String> lines = new ArrayList<>();
            if (fromFloor == toFloor) {
                double[] corner = {b[0], a[1]};
                if (a[0] == b[0] || a[1] == b[1]) {
                    // in line: turn off the line at a right angle instead
                    corner = new double[]{(a[0] + b[0] + b[1] - a[1]) / 2, (a[1] + b[1] - b[0] + a[0]) / 2};
                }
                // y grows downward, so a positive cross product is a turn to the right
                double cross = (corner[0] - a[0]) * (b[1] - corner[1]) - (corner[1] - a[1]) * (b[0] - corner[0]);
                lines.add("Exit " + fromName + " and walk to the corner");
                lines.add("Turn " + (cross > 0 ? "right" : "left") + " and walk to " + toName);
                floors = floorPathInfo(fromFloor, a, corner, b);
            } else {
                String lift = "true".equals(query.get("accessible")) ? "elevator" : "escalator";
                double[] l = point(venue.getAsJsonObject(lift));
                lines.add("Exit " + fromName + " and walk to the " + lift);
                lines.add("Take the " + lift + " to Floor " + toFloor);
                lines.add("Exit the " + lift + " and walk to " + toName);
                floors = floorPathInfo(fromFloor, a, l) + floorPathInfo(toFloor, l, b);
            }
            xml.append("  <anyType xsi:type=\"Directions\">\n    <Text>").append(String.join(";", lines))
                    .append("</Text>\n  </anyType>\n").append(floors);
        }
        return xml.append("</ArrayOfAnyType>\n").toString();
    }

    private static String floorPathInfo(int floor, double[]... points) {
        StringBuilder xml = new StringBuilder("  <anyType xsi:type=\"FloorPathInfo\">\n    <FloorNumber>")
                .append(floor).append("</FloorNumber>\n    <PathNodes>");
        for (double[] p : points) {
            xml.append("<string>[").append(p[0]).append(';').append(p[1]).append(';').append(floor).append("]</string>");
        }
        return xml.append("</PathNodes>\n  </anyType>\n").toString();
    }

    private JsonObject destinationAt(String floor, String xy) {
        if (floor == null || xy == null || !xy.contains(",")) return null;
        String[] parts = xy.split(",");
        for (JsonElement element : venue.getAsJsonArray("destinations")) {
            JsonObject destination = element.getAsJsonObject();
            double[] p = point(destination);
            if (destination.get("FloorNumber").getAsString().equals(floor)
                    && Math.abs(p[0] - Double.parseDouble(parts[0])) < 0.5 && Math.abs(p[1] - Double.parseDouble(parts[1])) < 0.5) {
                return destination;
            }
        }
        return null;
    }

    private static double[] point(JsonObject object) {
        return new double[]{object.get("x").getAsDouble(), object.get("y").getAsDouble()};
    }

    private JsonObject imageUrl() {
        JsonObject imageUrl = new JsonObject();
        imageUrl.addProperty("locations", venue.get("location_images").getAsString());
        return imageUrl;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) return object;
        }
        return null;
    }

    private static JsonObject copy(JsonObject object) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) copy.add(entry.getKey(), entry.getValue());
        return copy;
    }

    private static JsonObject success(JsonElement data, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("message", message);
        return reply;
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
