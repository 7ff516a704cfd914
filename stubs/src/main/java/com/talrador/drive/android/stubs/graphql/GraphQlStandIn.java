/*
 * Stand-in for the driver server's GraphQL socket (wss://…/graphql, protocol graphql-transport-ws),
 * which the app's ApolloClientController subscribes to when remote config turns enable_graphql_sockets
 * on. The app reaches every host through its one test-backend setting, so this server takes the
 * app's connections: a WebSocket upgrade is answered here, any other request is passed through, byte
 * for byte, to the backend stand-in. Per-run state: the subscriptions the app opened; pushed updates
 * are built from the backend stand-in's accepted gigs.
 */
package com.talrador.drive.android.stubs.graphql;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrador.drive.android.stubs.backend.BackendStandIn;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GraphQlStandIn {

    /** One subscription the app opened on a socket. */
    private static final class Subscriber {
        final String id;
        final String operation;
        final List<Integer> gigIds;
        final OutputStream out;

        Subscriber(String id, String operation, List<Integer> gigIds, OutputStream out) {
            this.id = id;
            this.operation = operation;
            this.gigIds = gigIds;
            this.out = out;
        }
    }

    private final BackendStandIn backend;
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    public GraphQlStandIn(BackendStandIn backend) {
        this.backend = backend;
    }

    public GraphQlStandIn start() throws IOException {
        server = new ServerSocket(BackendStandIn.freshLoopbackAddress().getPort(), 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    sockets.add(socket);
                    new Thread(() -> serve(socket), "graphql-stand-in").start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "graphql-stand-in-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Socket socket : sockets) close(socket);
    }

    /** The address the app's test-backend setting takes (the backend stand-in's calls pass through). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** The gig ids of each open ActiveRoute subscription. */
    public List<List<Integer>> followedGigIds() {
        List<List<Integer>> followed = new ArrayList<>();
        for (Subscriber subscriber : subscribers) {
            if ("ActiveRoute".equals(subscriber.operation)) followed.add(subscriber.gigIds);
        }
        return followed;
    }

    /**
     * The server's push after the driver's route changed: each ActiveRoute subscription gets its
     * first followed gig and the route of all gigs the driver holds, as the backend stand-in has
     * them now. Returns how many updates were sent.
     */
    public int pushActiveRoute() throws IOException {
        int sent = 0;
        for (Subscriber subscriber : subscribers) {
            if (!"ActiveRoute".equals(subscriber.operation) || subscriber.gigIds.isEmpty()) continue;
            List<JsonObject> gigs = backend.routeGigs(subscriber.gigIds.get(0));
            if (gigs.isEmpty()) continue;
            JsonObject gig = gigs.get(0);
            for (JsonObject held : gigs) {
                if (held.get("id").getAsInt() == subscriber.gigIds.get(0)) gig = held;
            }
            JsonObject route = new JsonObject();
            route.add("polyline", JsonNull.INSTANCE);
            JsonArray stops = new JsonArray();
            for (JsonObject held : gigs) {
                stops.add(stop(stops.size(), held, "pickup_location", true));
                stops.add(stop(stops.size(), held, "delivery_location", false));
            }
            route.add("ordered_stops", stops);
            JsonObject activeRoute = new JsonObject();
            activeRoute.add("gig", gig(gig));
            activeRoute.add("route", route);
            JsonObject data = new JsonObject();
            data.add("activeRoute", activeRoute);
            JsonObject payload = new JsonObject();
            payload.add("data", data);
            JsonObject next = new JsonObject();
            next.addProperty("id", subscriber.id);
            next.addProperty("type", "next");
            next.add("payload", payload);
            send(subscriber.out, next.toString());
            sent++;
        }
        return sent;
    }

    private static JsonObject gig(JsonObject held) {
        JsonObject gig = new JsonObject();
        gig.add("id", held.get("id"));
        for (String name : new String[] {"category", "alternate_id_1", "reference_id", "alternate_id_2", "pickup_notes"}) {
            gig.add(name, held.has(name) ? held.get(name) : JsonNull.INSTANCE);
        }
        gig.add("size", held.get("size"));
        gig.add("state", held.get("status"));
        gig.add("title", held.get("title"));
        gig.add("pickup_location", point(held.getAsJsonObject("pickup_location")));
        gig.add("delivery_location", point(held.getAsJsonObject("delivery_location")));
        gig.add("pickup_time", held.get("pickup_time"));
        gig.add("delivery_deadline", held.get("delivery_deadline"));
        return gig;
    }

    private static JsonObject stop(int index, JsonObject held, String place, boolean pickup) {
        JsonObject stop = new JsonObject();
        stop.addProperty("index", index);
        JsonArray ids = new JsonArray();
        ids.add(held.get("id"));
        stop.add("pickup_gig_ids", pickup ? ids : new JsonArray());
        stop.add("delivery_gig_ids", pickup ? new JsonArray() : ids);
        stop.add("drive_time_minutes_to_next", JsonNull.INSTANCE);
        stop.add("location", point(held.getAsJsonObject(place)));
        stop.add("estimated_wait_time_minutes", JsonNull.INSTANCE);
        return stop;
    }

    private static JsonElement point(JsonObject address) {
        if (address == null) return JsonNull.INSTANCE;
        JsonObject point = new JsonObject();
        point.add("latitude", address.get("latitude"));
        point.add("longitude", address.get("longitude"));
        return point;
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1.name()).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) return;
                head.write(b);
            }
            String text = head.toString(StandardCharsets.ISO_8859_1.name());
            String key = header(text, "sec-websocket-key");
            if (key != null && "websocket".equalsIgnoreCase(header(text, "upgrade"))) {
                webSocket(socket, in, key);
            } else {
                passThrough(socket, in, head.toByteArray());
            }
        } catch (IOException | RuntimeException ended) {
            // the app closed the connection
        } finally {
            close(socket);
        }
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toLowerCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    /** Any other request goes on to the backend stand-in; both directions are copied until either side closes. */
    private void passThrough(Socket socket, InputStream in, byte[] head) throws IOException {
        URI backendUri = URI.create(backend.baseUrl());
        try (Socket upstream = new Socket(InetAddress.getLoopbackAddress(), backendUri.getPort())) {
            sockets.add(upstream);
            upstream.getOutputStream().write(head);
            Thread up = new Thread(() -> {
                copy(in, upstream);
            }, "graphql-stand-in-pass");
            up.start();
            copy(upstream.getInputStream(), socket);
        }
    }

    private static void copy(InputStream from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            OutputStream out = to.getOutputStream();
            for (int n; (n = from.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
        close(to);
    }

    private void webSocket(Socket socket, InputStream raw, String key) throws IOException {
        OutputStream out = socket.getOutputStream();
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
        } catch (Exception e) {
            throw new IOException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
            + "Sec-WebSocket-Accept: " + accept + "\r\nSec-WebSocket-Protocol: graphql-transport-ws\r\n\r\n")
            .getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        DataInputStream in = new DataInputStream(raw);
        try {
            while (true) {
                int first = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                int opcode = first & 0x0f;
                if (opcode == 8) {
                    frame(out, 0x88, new byte[0]);
                    return;
                } else if (opcode == 9) {
                    frame(out, 0x8a, payload);
                } else if (opcode == 1) {
                    message(out, JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } finally {
            subscribers.removeIf(subscriber -> subscriber.out == out);
        }
    }

    private void message(OutputStream out, JsonObject message) throws IOException {
        String type = message.get("type").getAsString();
        if (type.equals("connection_init")) {
            send(out, "{\"type\":\"connection_ack\"}");
        } else if (type.equals("ping")) {
            send(out, "{\"type\":\"pong\"}");
        } else if (type.equals("subscribe")) {
            JsonObject payload = message.getAsJsonObject("payload");
            JsonObject variables = payload.has("variables") ? payload.getAsJsonObject("variables") : new JsonObject();
            List<Integer> gigIds = new ArrayList<>();
            if (variables.has("gigIds")) {
                for (JsonElement id : variables.getAsJsonArray("gigIds")) gigIds.add(id.getAsInt());
            }
            String operation = payload.has("operationName") ? payload.get("operationName").getAsString() : "";
            subscribers.add(new Subscriber(message.get("id").getAsString(), operation, gigIds, out));
        } else if (type.equals("complete")) {
            String id = message.get("id").getAsString();
            subscribers.removeIf(subscriber -> subscriber.out == out && subscriber.id.equals(id));
        }
    }

    private static void send(OutputStream out, String text) throws IOException {
        frame(out, 0x81, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void frame(OutputStream out, int first, byte[] payload) throws IOException {
        synchronized (out) {
            out.write(first);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) payload.length >> shift) & 0xff);
            }
            out.write(payload);
            out.flush();
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
