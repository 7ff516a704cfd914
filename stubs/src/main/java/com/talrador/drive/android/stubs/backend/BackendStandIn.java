package com.talrador.drive.android.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's own REST backend (api host, notify-service devices endpoint). It runs on
 * the loopback interface of this machine, on a free port, and keeps per-run state built only from
 * what the app sent: accounts created by POST /users, sessions and tokens issued by POST /session
 * and POST /session/access_token (with the second factor of PUT /session/verifications/{guid} for
 * accounts a test marks as needing it: the code goes to the account's phone, see {@link #sentMfaCodes()}),
 * account settings, registered devices, check-ins and notification opt-outs, location
 * fixes posted to the tracking endpoint (POST /track), the events of gigs, and the chatbot sessions
 * of the support-chat service (/v1/chat/*: status, message, per-session status, complete, feedback,
 * handoff), whose host the same setting redirects here, and the route of the gigs a test lets an
 * account accept ({@link #acceptGig}: GET /driver_route, /gigs/details, /consolidations/details), the
 * temporary tokens of the web account pages (POST /user/sso, at most 5 a minute) and instant-pay cash-outs of
 * the available payments (POST /instant_payments, to the card a test sets up as the bank page would). Calls
 * that need a session must carry an access token this server issued (Access-Token or
 * Authorization: Bearer header). The app is pointed at it through its test-backend setting
 * (DriverPreferences.backendTestEnv), see {@link #baseUrl()}. A body the app signs (Verification header:
 * HMAC-SHA256 of the body keyed by "secret::X-Nonce::Device-UID") is checked against the signing secret a
 * test shares with the app's stand-in key; a wrong signature answers 451. The page of the server-time check
 * (GET /search) is answered too: its Date header is this machine's clock; so is the system-status page (GET /v1/pages)
 * (the app's two components operational, until a test reports one down or up), and the picture at each sender's
 * avatar_url (GET /senders/{id}/avatar.png: a PNG square of one colour made from the id).
 *
 * Routes not known here answer 404 and are recorded in {@link #unhandled()}, so a test that needs a
 * new endpoint shows up at once.
 */
public final class BackendStandIn {

    /** An account created through POST /users (or seeded by a test through the same path). */
    static final class Account {
        final int profileId;
        final String guid;
        final String email;
        final String password;
        final String firstName;
        final String lastName;
        final String phoneNumber;
        final long createdAt = System.currentTimeMillis();
        String deviceUid;
        boolean mfaRequired;
        String inquiryId;
        final JsonObject settings = new JsonObject();
        JsonObject instantPayAccount;
        JsonObject consumerReports;
        boolean approved;
        boolean instantPayOff;
        String scorecardBand;
        long scorecardUpdated;
        String lockReason;
        /** When a selfie of the driver last matched (0: never). */
        long idLastVerifiedAt;
        final JsonArray vehicles = new JsonArray();
        final List<Integer> ratings = new ArrayList<>();
        final List<String> certifications = new ArrayList<>();
        String inquiryReview;

        Account(int profileId, String email, String password, String firstName, String lastName, String phoneNumber) {
            this.profileId = profileId;
            this.guid = UUID.randomUUID().toString();
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.phoneNumber = phoneNumber;
        }
    }

    /** A token with its owner and end of validity. */
    static final class Token {
        final int profileId;
        final long validUntil;

        Token(int profileId, long validUntil) {
            this.profileId = profileId;
            this.validUntil = validUntil;
        }
    }

    /** A chatbot session of the support-chat service, opened by the driver's first message. */
    static final class ChatSession {
        final String id = UUID.randomUUID().toString();
        final long startedAt = System.currentTimeMillis();
        final JsonArray messages = new JsonArray();
        boolean completed;
        boolean escalated;
        String handoffConversationId;
        JsonObject feedback;
    }

    private static final long ACCESS_TOKEN_MILLIS = 60L * 60L * 1000L;
    private static final long REFRESH_TOKEN_MILLIS = 30L * 24L * 60L * 60L * 1000L;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new LinkedHashMap<>();
    private final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    private final Map<String, Integer> sessionTokens = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> devices = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> optOuts = new LinkedHashMap<>();
    private final List<JsonObject> checkIns = new ArrayList<>();
    private final List<JsonObject> deviceRegistrations = new ArrayList<>();
    private final Map<String, Account> mfaPending = new LinkedHashMap<>();
    private final Map<String, String> mfaCodes = new LinkedHashMap<>();
    private final List<String> sentMfaCodes = new ArrayList<>();
    private final List<String> signedRequests = new ArrayList<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    private String signingSecret;
    private String requestDeviceUid;
    private final List<JsonObject> trackedLocations = new ArrayList<>();
    private final List<JsonObject> analyticsEvents = new ArrayList<>();
    private final Map<Integer, JsonArray> gigEvents = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final List<String> unhandled = new ArrayList<>();
    /** "METHOD /path" whose answers wait for {@link #release()}, and those answers; null: none held. */
    private String heldRequest;
    private final List<Runnable> heldAnswers = new ArrayList<>();
    private final Map<String, ChatSession> chatSessions = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> payouts = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> acceptedGigs = new LinkedHashMap<>();
    private String requestQuery;
    private final List<String> ssoTokens = new ArrayList<>();
    private final Map<Integer, List<Long>> ssoIssued = new LinkedHashMap<>();
    private final List<JsonObject> instantPayments = new ArrayList<>();
    private boolean chatEnabled = true;
    /** The system-status page's components (name -> status), as the status host reports them: the app's two up until a test sets one. */
    private final Map<String, String> componentStatus = new java.util.LinkedHashMap<>(Map.of("Core Platform", "operational", "Main API", "operational"));
    private String chatEscalationPhrase;
    private Integer minimumAppVersion;
    private HttpServer server;

    /** Binds a stand-in's server to a loopback address. */
    public interface Binding<T> {
        T on(InetSocketAddress address) throws IOException;
    }

    /**
     * Binds [binding] to the next loopback port of a sequence the whole JVM shares (kept in the system properties,
     * which every test's class loader sees), below the range the system hands out itself: no later stand-in gets a
     * port an earlier one had, where a screen or retry an earlier test left running still calls. A port another
     * process holds is skipped.
     */
    public static <T> T bindOnFreshPort(Binding<T> binding) throws IOException {
        while (true) {
            int port;
            synchronized (System.getProperties()) {
                String last = System.getProperty("stand-in.last-port");
                port = last == null ? 20000 + new java.util.Random().nextInt(10000) : Integer.parseInt(last) + 1;
                if (port > 32000) port = 20000;
                System.setProperty("stand-in.last-port", Integer.toString(port));
            }
            try {
                return binding.on(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            } catch (java.net.BindException taken) {
                // held by another process: the next one
            }
        }
    }

    /** Starts the server on a free loopback port. */
    public synchronized BackendStandIn start() throws IOException {
        server = bindOnFreshPort(address -> HttpServer.create(address, 0));
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** Stops without holding this object's lock: a request being answered needs it to finish. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** Base URL of the running server, e.g. for the app's test-backend setting. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }

    /** Check-ins from an app version below this answer 426 (Upgrade Required). */
    public synchronized void setMinimumAppVersion(Integer version) {
        this.minimumAppVersion = version;
    }

    /** The account (by e-mail) must confirm each login with a code sent to its phone. */
    public synchronized void requireMfa(String email) {
        accountsByEmail.get(email.toLowerCase(Locale.ROOT)).mfaRequired = true;
    }

    /** The codes sent to accounts' phones ("phone:method:code"), in order, as the phone received them. */
    public synchronized List<String> sentMfaCodes() {
        return new ArrayList<>(sentMfaCodes);
    }

    /** The secret the app's signing key shares with this server; signed bodies are checked against it. */
    public synchronized void setSigningSecret(String secret) {
        this.signingSecret = secret;
    }

    /** "METHOD /path" of the requests whose body signature checked out. */
    public synchronized List<String> signedRequests() {
        return new ArrayList<>(signedRequests);
    }

    /** Ends the validity of every access token issued so far (refresh tokens stay valid). */
    public synchronized void expireAccessTokens() {
        accessTokens.replaceAll((key, t) -> new Token(t.profileId, 0L));
    }

    /** Ends every session of an account on the server side (as a sign-out on another phone does). */
    public synchronized void endSessions(String email) {
        int profileId = accountsByEmail.get(email.toLowerCase(Locale.ROOT)).profileId;
        accessTokens.values().removeIf(t -> t.profileId == profileId);
        refreshTokens.values().removeIf(t -> t.profileId == profileId);
    }

    /** The settings an account's profile holds (PUT /profiles/{id}/settings). */
    public synchronized JsonObject accountSettings(int profileId) {
        return accountById(profileId).settings.deepCopy();
    }

    /** The device registrations of the notify service: the body sent, with the account it was tied to. */
    public synchronized List<JsonObject> devices() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject device : deviceRegistrations) {
            copy.add(device.deepCopy());
        }
        return copy;
    }

    /** What GET /v1/chat/status reports: whether the chatbot takes new chats. */
    public synchronized void setChatEnabled(boolean enabled) {
        this.chatEnabled = enabled;
    }

    /** What the system-status page (GET /v1/pages, another host the same setting redirects here) reports for a component. */
    public synchronized void setComponentStatus(String name, String status) {
        componentStatus.put(name, status);
    }

    /** A driver message that contains this text (any case) makes the chatbot ask for a live agent. */
    public synchronized void setChatEscalationPhrase(String phrase) {
        this.chatEscalationPhrase = phrase;
    }

    /**
     * A chatbot session as this server holds it: id, messages (role, text), completed, escalated,
     * the handoff's conversation id and the feedback sent; null for an unknown id.
     */
    public synchronized JsonObject chatSession(String sessionId) {
        ChatSession session = chatSessions.get(sessionId);
        if (session == null) {
            return null;
        }
        JsonObject copy = new JsonObject();
        copy.addProperty("id", session.id);
        copy.add("messages", session.messages.deepCopy());
        copy.addProperty("completed", session.completed);
        copy.addProperty("escalated", session.escalated);
        copy.addProperty("handoff_conversation_id", session.handoffConversationId);
        copy.add("feedback", session.feedback == null ? JsonNull.INSTANCE : session.feedback.deepCopy());
        return copy;
    }

    /** "METHOD /path" of every request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Answers to [request] ("METHOD /path") wait until {@link #release()}: a test has another answer come first. */
    public synchronized void hold(String request) {
        heldRequest = request;
    }

    /** Sends the held answers, in the order asked, and holds no more. */
    public void release() {
        List<Runnable> answers;
        synchronized (this) {
            heldRequest = null;
            answers = new ArrayList<>(heldAnswers);
            heldAnswers.clear();
        }
        answers.forEach(Runnable::run);
    }

    /** "METHOD /path" of the requests no route answered. */
    public synchronized List<String> unhandled() {
        return new ArrayList<>(unhandled);
    }

    public synchronized List<JsonObject> devices(int profileId) {
        return new ArrayList<>(devices.getOrDefault(profileId, new ArrayList<>()));
    }

    public synchronized List<JsonObject> checkIns() {
        return new ArrayList<>(checkIns);
    }

    /** The bodies posted to the tracking endpoint, in order. */
    public synchronized List<JsonObject> trackedLocations() {
        return new ArrayList<>(trackedLocations);
    }

    /** The named events posted to the behaviour tracker (POST /track with an event_name), in order. */
    public synchronized List<JsonObject> analyticsEvents() {
        return new ArrayList<>(analyticsEvents);
    }

    /** The events a gig has collected so far. */
    public synchronized JsonArray gigEvents(int gigId) {
        return gigEvents.getOrDefault(gigId, new JsonArray()).deepCopy();
    }

    /**
     * Gives the account a gig of the sender it has accepted: picked up at one address (fields of the
     * app's Address: street, city, state, zip, latitude, longitude), delivered to another. GET
     * /driver_route then holds a pickup stop and a delivery stop for it, and GET /gigs/details its
     * details. Returns the gig's id.
     */
    public synchronized int acceptGig(int profileId, String senderName, JsonObject pickupAddress, JsonObject deliveryAddress) {
        JsonObject gig = gigDetail(ids.incrementAndGet(), senderName, pickupAddress, deliveryAddress, "accepted");
        acceptedGigs.computeIfAbsent(profileId, k -> new ArrayList<>()).add(gig);
        return gig.get("id").getAsInt();
    }

    /** The gigs the driver holding accepted gig [gigId] has accepted (copies; none if no driver holds it). */
    public synchronized List<JsonObject> routeGigs(int gigId) {
        List<JsonObject> route = new ArrayList<>();
        for (List<JsonObject> gigs : acceptedGigs.values()) {
            if (gigs.stream().anyMatch(gig -> gig.get("id").getAsInt() == gigId)) gigs.forEach(gig -> route.add(gig.deepCopy()));
        }
        return route;
    }

    /** A gig's details as GET /gigs/details gives them, in [status], with an accepted offer of consolidation [gigId]. */
    private JsonObject gigDetail(int gigId, String senderName, JsonObject pickupAddress, JsonObject deliveryAddress, String status) {
        long now = System.currentTimeMillis();
        JsonObject offer = new JsonObject();
        offer.addProperty("id", ids.incrementAndGet());
        offer.addProperty("accepted_at", isoDate(now));
        offer.addProperty("state", "accepted");
        offer.addProperty("consolidation_id", gigId);
        JsonObject pricing = new JsonObject();
        for (String name : new String[] {"amount_paid_to_talrador", "insurance_fee", "total_price"}) {
            pricing.addProperty(name, 0);
        }
        JsonObject sender = new JsonObject();
        sender.addProperty("id", ids.incrementAndGet());
        sender.addProperty("name", senderName);
        sender.addProperty("preferred_name", senderName);
        sender.addProperty("avatar_url", baseUrl() + "/senders/" + sender.get("id").getAsInt() + "/avatar.png");
        JsonObject gig = new JsonObject();
        gig.addProperty("id", gigId);
        gig.addProperty("consolidation_id", gigId);
        gig.addProperty("title", senderName);
        gig.addProperty("status", status);
        gig.addProperty("size", "small");
        gig.addProperty("pickup_time", isoDate(now));
        gig.addProperty("delivery_deadline", isoDate(now + 2L * 60L * 60L * 1000L));
        gig.addProperty("total_distance", 0);
        gig.addProperty("route", "");
        for (String name : new String[] {"pickup_photo_required", "delivery_photo_required", "recipient_id_scan_required"}) {
            gig.addProperty(name, false);
        }
        gig.add("pricing", pricing);
        gig.add("sender", sender);
        gig.add("pickup_location", pickupAddress.deepCopy());
        gig.add("delivery_location", deliveryAddress.deepCopy());
        gig.add("accepted_offer", offer);
        for (String name : new String[] {"images", "events", "delivery_options", "driver_actions", "delivery_certifications", "items"}) {
            gig.add(name, new JsonArray());
        }
        gig.addProperty("description", "");
        gig.addProperty("support_id", "G" + gigId);
        return gig;
    }

    /**
     * The accepted gig [gigId] asks for the driver's identity check before its start (its delivery option), again
     * once [intervalMinutes] have passed since the last (its consolidation's id_verification_interval_minutes).
     */
    public synchronized void requireDriverVerification(int gigId, int intervalMinutes) {
        JsonObject option = new JsonObject();
        option.addProperty("name", "driver_id_verification_required");
        option.addProperty("value", "true");
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId).forEach(gig -> {
            gig.getAsJsonArray("delivery_options").add(option);
            gig.addProperty("id_verification_interval_minutes", intervalMinutes);
        });
    }

    private final Map<Integer, List<JsonObject>> faceVerifications = new LinkedHashMap<>();

    /** The selfies a profile sent to POST /faces/verify_face (device_uid, manual, the image's size in bytes). */
    public synchronized List<JsonObject> faceVerifications(int profileId) {
        return new ArrayList<>(faceVerifications.getOrDefault(profileId, new ArrayList<>()));
    }

    /**
     * A selfie matches when it is an image of this device's driver: a base64 image sent with the device's id. A match
     * verifies the driver on that device: the profile names it and the time of the check.
     */
    private Reply verifyFace(int profileId, JsonObject body) {
        String device = string(body, "device_uid");
        byte[] bytes = uploadedImage(body);
        JsonObject attempt = new JsonObject();
        attempt.addProperty("device_uid", device);
        attempt.add("manual", body.get("manual"));
        attempt.addProperty("bytes", bytes.length);
        faceVerifications.computeIfAbsent(profileId, k -> new ArrayList<>()).add(attempt);
        JsonObject reply = new JsonObject();
        reply.addProperty("match", bytes.length > 0 && device != null);
        if (bytes.length == 0) reply.addProperty("err", "no image");
        if (reply.get("match").getAsBoolean()) {
            Account account = accountById(profileId);
            account.deviceUid = device;
            account.idLastVerifiedAt = System.currentTimeMillis();
        }
        return new Reply(200, reply);
    }

    /** The base64 image a body sends as "img_upload" (empty when absent or not base64). */
    private static byte[] uploadedImage(JsonObject body) {
        String image = string(body, "img_upload");
        try {
            return image == null ? new byte[0] : java.util.Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    private final Map<Integer, byte[]> verifiedAvatars = new LinkedHashMap<>();

    /** The image a profile sent to PUT /my_profile/verified_avatar as its new photo (empty when none). */
    public synchronized byte[] verifiedAvatar(int profileId) {
        return verifiedAvatars.getOrDefault(profileId, new byte[0]).clone();
    }

    /** A new profile photo: a base64 image is kept as the profile's verified avatar, which GET /my_profile then names. */
    private Reply updateVerifiedAvatar(int profileId, JsonObject body) {
        byte[] bytes = uploadedImage(body);
        if (bytes.length == 0) return error(422, "img_upload is required");
        verifiedAvatars.put(profileId, bytes);
        JsonObject avatar = new JsonObject();
        avatar.addProperty("url", verifiedAvatarUrl(profileId));
        JsonObject reply = new JsonObject();
        reply.add("verified_avatar", avatar);
        return new Reply(200, reply);
    }

    private String verifiedAvatarUrl(int profileId) {
        return baseUrl() + "/avatars/" + profileId + "/verified.jpg";
    }

    // ---- Items at a stop: codes to scan, photos and the image-quality service ----
    private final Map<String, JsonObject> uploadedImages = new LinkedHashMap<>();
    /** How many status checks of an uploaded image answer IN_PROGRESS before its result (the service's work time). */
    private final int qualityChecksBeforeDone = 1;
    /** Uploads still to refuse ([refuseImageUploads]). */
    private int uploadsToRefuse = 0;
    /** Event posts still to refuse ([refuseGigEvents]). */
    private int gigEventPostsToRefuse = 0;

    /** The gig's items carry the codes [codes], which the driver scans when picking it up (required_pickup_scans). */
    public synchronized void requirePickupScans(int gigId, String... codes) {
        JsonArray list = new JsonArray();
        for (String code : codes) list.add(code);
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.add("required_pickup_scans", list.deepCopy())));
    }

    /** The gig carries the sender's order reference [reference] (reference_id), as a label set lists it. */
    public synchronized void setReferenceId(int gigId, String reference) {
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.addProperty("reference_id", reference)));
    }

    /** POST /gigs/events refuses the next [count] posts (503, as when the server is overloaded), keeping none of their events. */
    public synchronized void refuseGigEvents(int count) {
        gigEventPostsToRefuse = count;
    }

    /** The image-quality service refuses the next [count] uploads (503, as when it is overloaded). */
    public synchronized void refuseImageUploads(int count) {
        uploadsToRefuse = count;
    }

    /** The gig's sender sends its returns by UPS (sender_settings.return_sender_ups): the driver collects labels and parcels at its pickup. */
    public synchronized void returnBySenderUps(int gigId) {
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId).forEach(gig -> {
            if (!gig.has("sender_settings")) gig.add("sender_settings", new JsonObject());
            gig.getAsJsonObject("sender_settings").addProperty("return_sender_ups", true);
        });
    }

    /**
     * The image-quality service: POST /api/v1/upload_image takes a base64 image (or data URL) for shipments; GET
     * /api/v1/check_status/{id} answers IN_PROGRESS for the set number of checks, then DONE with the
     * image's category: "acceptable" when it decodes and its pixels vary, else "blurry" with a title and
     * message the driver sees.
     */
    private Reply imageQuality(String method, String path, JsonObject body) {
        if (method.equals("POST") && path.equals("/api/v1/upload_image")) {
            if (uploadsToRefuse > 0) {
                uploadsToRefuse--;
                return error(503, "the service is busy");
            }
            byte[] bytes;
            String encoded = string(body, "image") == null ? "" : string(body, "image");
            try {
                // The app sends the photo as a data URL ("data:image/jpeg;base64,..."): its base64 part is the image.
                bytes = java.util.Base64.getMimeDecoder().decode(encoded.startsWith("data:") ? encoded.substring(encoded.indexOf(',') + 1) : encoded);
            } catch (IllegalArgumentException e) {
                bytes = new byte[0];
            }
            if (bytes.length == 0) return error(422, "image is required");
            JsonObject image = new JsonObject();
            image.addProperty("id", UUID.randomUUID().toString());
            image.add("image_type", body.get("image_type"));
            image.add("shipment_ids", body.get("shipment_ids"));
            image.addProperty("bytes", bytes.length);
            image.addProperty("checks", 0);
            image.addProperty("category", imageCategory(bytes));
            uploadedImages.put(image.get("id").getAsString(), image);
            JsonObject reply = new JsonObject();
            reply.add("id", image.get("id"));
            reply.addProperty("name", image.get("id").getAsString() + ".jpg");
            reply.add("image_type", body.get("image_type"));
            JsonArray links = new JsonArray();
            links.add(baseUrl() + "/images/" + image.get("id").getAsString() + ".jpg");
            reply.add("s3_link", links);
            return new Reply(201, reply);
        }
        if (method.equals("GET") && path.startsWith("/api/v1/check_status/")) {
            JsonObject image = uploadedImages.get(path.substring("/api/v1/check_status/".length()));
            if (image == null) return error(404, "image not found");
            int checks = image.get("checks").getAsInt() + 1;
            image.addProperty("checks", checks);
            JsonObject reply = new JsonObject();
            reply.add("id", image.get("id"));
            JsonArray links = new JsonArray();
            links.add(baseUrl() + "/images/" + image.get("id").getAsString() + ".jpg");
            reply.add("s3_links", links);
            reply.addProperty("status", checks <= qualityChecksBeforeDone ? "IN_PROGRESS" : "DONE");
            JsonObject validations = new JsonObject();
            String category = image.get("category").getAsString();
            validations.addProperty("image_quality_category", category);
            validations.addProperty("title", category.equals("acceptable") ? null : "Photo unclear");
            validations.addProperty("message", category.equals("acceptable") ? null : "The package can't be made out. Take the photo again.");
            reply.add("validations", validations);
            return new Reply(200, reply);
        }
        return null;
    }

    /** "acceptable" when the bytes decode to an image whose brightness varies, else "blurry". */
    private static String imageCategory(byte[] bytes) {
        try {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (image == null) return "blurry";
            int min = 255;
            int max = 0;
            for (int y = 0; y < image.getHeight(); y += 4) {
                for (int x = 0; x < image.getWidth(); x += 4) {
                    int rgb = image.getRGB(x, y);
                    int luma = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                    min = Math.min(min, luma);
                    max = Math.max(max, luma);
                }
            }
            return max - min > 32 ? "acceptable" : "blurry";
        } catch (IOException e) {
            return "blurry";
        }
    }

    // ---- Open routes: map search, offer details, offers and their withdrawal ----
    private final Map<Integer, JsonObject> openRoutes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> routeOffers = new LinkedHashMap<>();
    /** The id of the stack of open routes starting at a place ("latitude,longitude"), given at its first search. */
    private final Map<String, Integer> stackIds = new LinkedHashMap<>();

    /**
     * Publishes a route drivers may offer on: picked up at [pickup], delivered to [delivery] (fields of the
     * app's BasicLocation: latitude, longitude, city, state, zip), paying [payout]. POST /consolidations/search
     * finds it while its pickup lies in the box the app sends; GET /consolidations/{id}/detail gives it with
     * its two stops, its sender and its path (encoded polyline of the two stops). Returns its id.
     */
    public synchronized int publishRoute(String title, String senderName, double payout, JsonObject pickup, JsonObject delivery) {
        int id = ids.incrementAndGet();
        long now = System.currentTimeMillis();
        JsonObject route = new JsonObject();
        route.addProperty("id", id);
        route.addProperty("title", title);
        route.addProperty("state", "published");
        route.addProperty("total_payout", payout);
        route.addProperty("estimated_distance", distanceMiles(pickup, delivery));
        route.addProperty("estimated_drive_time", (int) Math.ceil(distanceMiles(pickup, delivery) * 2.0));
        route.addProperty("pickup_time", isoDate(now + 60L * 60L * 1000L));
        route.addProperty("delivery_deadline", isoDate(now + 3L * 60L * 60L * 1000L));
        route.addProperty("size", "small");
        route.addProperty("friendly_id", "R" + id);
        route.add("location", pickup.deepCopy());
        route.add("first_stop", pickup.deepCopy());
        route.add("last_stop", delivery.deepCopy());
        // One gig: the route's title as its description, one item, the friendly id as its support id.
        JsonObject gig = new JsonObject();
        gig.addProperty("id", ids.incrementAndGet());
        gig.addProperty("title", title);
        gig.addProperty("description", title);
        gig.addProperty("support_id", "R" + id);
        gig.addProperty("size", "small");
        JsonObject item = new JsonObject();
        item.addProperty("id", ids.incrementAndGet());
        item.addProperty("quantity", 1);
        JsonArray items = new JsonArray();
        items.add(item);
        gig.add("items", items);
        for (String name : new String[] {"images", "delivery_certifications", "delivery_options"}) {
            gig.add(name, new JsonArray());
        }
        JsonArray gigs = new JsonArray();
        gigs.add(gig);
        JsonArray stops = new JsonArray();
        JsonObject[] places = {pickup, delivery};
        for (int i = 0; i < 2; i++) {
            JsonObject stop = new JsonObject();
            stop.addProperty("index", i);
            JsonArray gigIds = new JsonArray();
            gigIds.add(gig.get("id").getAsInt());
            stop.add("gig_ids", gigIds);
            stop.addProperty("signature_required", false);
            stop.add("location", places[i].deepCopy());
            stop.addProperty("category", i == 0 ? "pickup" : "delivery");
            stops.add(stop);
        }
        route.add("stops", stops);
        route.add("gigs", gigs);
        JsonObject sender = new JsonObject();
        sender.addProperty("id", ids.incrementAndGet());
        sender.addProperty("name", senderName);
        sender.addProperty("preferred_name", senderName);
        sender.addProperty("avatar_url", baseUrl() + "/senders/" + sender.get("id").getAsInt() + "/avatar.png");
        JsonArray senders = new JsonArray();
        senders.add(sender);
        route.add("senders", senders);
        route.add("sender", sender.deepCopy());
        route.addProperty("route", polyline(pickup, delivery));
        route.addProperty("bearing", (int) Math.round(bearing(pickup, delivery)));
        openRoutes.put(id, route);
        return id;
    }

    /**
     * The published route [routeId] carries one more gig, titled [title] (its description too), picked up and delivered
     * at the route's two stops. Returns its id.
     */
    public synchronized int addGig(int routeId, String title) {
        JsonObject route = openRoutes.get(routeId);
        JsonObject gig = route.getAsJsonArray("gigs").get(0).getAsJsonObject().deepCopy();
        int id = ids.incrementAndGet();
        gig.addProperty("id", id);
        gig.addProperty("title", title);
        gig.addProperty("description", title);
        gig.addProperty("support_id", "G" + id);
        route.getAsJsonArray("gigs").add(gig);
        route.getAsJsonArray("stops").forEach(stop -> stop.getAsJsonObject().getAsJsonArray("gig_ids").add(id));
        return id;
    }

    /**
     * The published route [routeId]'s first gig carries one more item: [quantity] of [description], weighing [weight]
     * lb each, [length] x [width] x [height] inches.
     */
    public synchronized void addItem(int routeId, String description, int quantity, float weight, float length, float width, float height) {
        JsonObject item = new JsonObject();
        item.addProperty("id", ids.incrementAndGet());
        item.addProperty("description", description);
        item.addProperty("quantity", quantity);
        item.addProperty("weight", weight);
        item.addProperty("length", length);
        item.addProperty("width", width);
        item.addProperty("height", height);
        openRoutes.get(routeId).getAsJsonArray("gigs").get(0).getAsJsonObject().getAsJsonArray("items").add(item);
    }

    /** The picture at a sender's avatar_url: a square of one colour made from the sender's id. */
    private Reply senderAvatar(int senderId) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((senderId * 0.137f) % 1f, 0.6f, 0.8f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return error(500, "picture not made");
        }
        Reply reply = new Reply(200, null);
        reply.png = out.toByteArray();
        return reply;
    }

    private final Map<String, JsonObject> tackOns = new LinkedHashMap<>();

    /**
     * Offers the published route [routeId] to drivers as a tack-on (the push names it by the id returned); the
     * driver's answer (POST /price_optimized_tackons/driver_response) is kept: {@link #tackOnAnswer}.
     */
    public synchronized String offerTackOn(int routeId) {
        String id = "poto-" + ids.incrementAndGet();
        JsonObject tackOn = new JsonObject();
        tackOn.addProperty("consolidation_id", routeId);
        tackOns.put(id, tackOn);
        return id;
    }

    /** The driver's answer to tack-on [id] ("accepted"/"rejected"), or null before one came. */
    public synchronized String tackOnAnswer(String id) {
        JsonObject tackOn = tackOns.get(id);
        return tackOn != null && tackOn.has("code") ? tackOn.get("code").getAsString() : null;
    }

    /** The published route's gig needs [certification] (its serial name, e.g. "prop22_training"). */
    public synchronized void requireCertification(int routeId, String certification) {
        openRoutes.get(routeId).getAsJsonArray("gigs").get(0).getAsJsonObject().getAsJsonArray("delivery_certifications").add(certification);
    }

    /** The published route's first gig carries a size estimate: [maxDimIn] inches at most, [weightLb] lb. */
    public synchronized void estimateSize(int routeId, double maxDimIn, double weightLb) {
        JsonObject size = new JsonObject();
        size.addProperty("max_dim_in", maxDimIn);
        size.addProperty("weight_lb", weightLb);
        openRoutes.get(routeId).getAsJsonArray("gigs").get(0).getAsJsonObject().add("estimated_size", size);
    }

    /** The offers drivers made on published routes: id, state, consolidation_id, profile_id and the body sent. */
    public synchronized List<JsonObject> routeOffers() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject offer : routeOffers.values()) {
            copy.add(offer.deepCopy());
        }
        return copy;
    }

    /** The initial compass bearing from a to b, in degrees. */
    private static double bearing(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360.0) % 360.0;
    }

    /** The points in the encoded-polyline format (1e-5 degrees, zig-zag, 5-bit chunks). */
    private static String polyline(JsonObject... points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (JsonObject point : points) {
            long lat = Math.round(point.get("latitude").getAsDouble() * 1e5);
            long lng = Math.round(point.get("longitude").getAsDouble() * 1e5);
            for (long delta : new long[] {lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    out.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                out.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static double distanceMiles(JsonObject a, JsonObject b) {
        double dLat = Math.toRadians(b.get("latitude").getAsDouble() - a.get("latitude").getAsDouble());
        double dLng = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.get("latitude").getAsDouble()))
                * Math.cos(Math.toRadians(b.get("latitude").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(3958.8 * 2 * Math.asin(Math.sqrt(h)) * 10.0) / 10.0;
    }

    /** The route as this driver sees it: with the driver's own live offer on it, if any. */
    private JsonObject routeFor(int profileId, JsonObject route) {
        JsonObject copy = route.deepCopy();
        for (JsonObject offer : routeOffers.values()) {
            if (offer.get("consolidation_id").getAsInt() == route.get("id").getAsInt()
                    && offer.get("profile_id").getAsInt() == profileId && offer.get("state").getAsString().equals("pending")) {
                copy.add("offer", offerReply(offer));
            }
        }
        return copy;
    }

    private static JsonObject offerReply(JsonObject offer) {
        JsonObject reply = offer.deepCopy();
        reply.remove("profile_id");
        reply.remove("body");
        return reply;
    }

    private Reply openRoutes(String method, String path, int profileId, JsonObject body) {
        if (method.equals("POST") && path.equals("/consolidations/search")) {
            JsonObject box = body.getAsJsonObject("bounding_box");
            if (box == null) {
                return error(422, "bounding_box is required");
            }
            JsonObject ne = box.getAsJsonObject("northeast");
            JsonObject sw = box.getAsJsonObject("southwest");
            JsonArray found = new JsonArray();
            // The found routes by the place they start at (latitude, longitude): two or more there make one stack.
            Map<String, JsonObject> stacks = new LinkedHashMap<>();
            for (JsonObject route : openRoutes.values()) {
                JsonObject at = route.getAsJsonObject("location");
                double lat = at.get("latitude").getAsDouble();
                double lng = at.get("longitude").getAsDouble();
                if (route.get("state").getAsString().equals("published")
                        && lat <= ne.get("latitude").getAsDouble() && lat >= sw.get("latitude").getAsDouble()
                        && lng <= ne.get("longitude").getAsDouble() && lng >= sw.get("longitude").getAsDouble()) {
                    JsonObject summary = routeFor(profileId, route);
                    found.add(summary);
                    JsonObject stack = stacks.computeIfAbsent(lat + "," + lng, place -> {
                        JsonObject made = new JsonObject();
                        made.addProperty("id", stackIds.computeIfAbsent(place, p -> ids.incrementAndGet()));
                        made.add("location", at.deepCopy());
                        made.add("consolidation_ids", new JsonArray());
                        made.add("consolidations", new JsonArray());
                        return made;
                    });
                    stack.getAsJsonArray("consolidation_ids").add(route.get("id").getAsInt());
                    stack.getAsJsonArray("consolidations").add(summary.deepCopy());
                }
            }
            JsonArray stacked = new JsonArray();
            stacks.values().stream().filter(stack -> stack.getAsJsonArray("consolidation_ids").size() > 1).forEach(stacked::add);
            JsonObject reply = new JsonObject();
            reply.add("consolidations", found);
            reply.add("stacks", stacked);
            return new Reply(200, reply);
        }
        if (method.equals("POST") && path.equals("/price_optimized_tackons/driver_response")) {
            JsonObject tackOn = tackOns.get(body.has("route_id") ? body.get("route_id").getAsString() : "");
            if (tackOn == null || tackOn.has("code")) {
                return error(422, tackOn == null ? "Route_id is wrong" : "already got answer");
            }
            tackOn.add("code", body.get("code"));
            tackOn.addProperty("profile_id", profileId);
            return new Reply(200, new JsonObject());
        }
        if (method.equals("GET") && path.equals("/gigs/details") && requestQuery != null) {
            JsonArray found = new JsonArray();
            for (JsonObject route : openRoutes.values()) {
                for (JsonElement each : route.getAsJsonArray("gigs")) {
                    JsonObject gig = each.getAsJsonObject();
                    if (!requestQuery.equals("ids=" + gig.get("id").getAsInt())) continue;
                    JsonObject detail = gigDetail(gig.get("id").getAsInt(), route.getAsJsonObject("sender").get("name").getAsString(),
                            route.getAsJsonObject("first_stop"), route.getAsJsonObject("last_stop"), "published");
                    detail.addProperty("consolidation_id", route.get("id").getAsInt());
                    for (String name : new String[] {"description", "support_id", "items"}) {
                        detail.add(name, gig.get(name).deepCopy());
                    }
                    found.add(detail);
                }
            }
            if (found.size() == 0) {
                return null;
            }
            JsonObject reply = new JsonObject();
            reply.add("gigs", found);
            return new Reply(200, reply);
        }
        if (method.equals("GET") && path.matches("/v1/gigs/\\d+/item-descriptors")) {
            // An open route's gig is Heavy with an item of 50 lb or more, Bulky with an item having a side of 36 in or more.
            for (JsonObject route : openRoutes.values()) {
                for (JsonElement gig : route.getAsJsonArray("gigs")) {
                    if (!path.equals("/v1/gigs/" + gig.getAsJsonObject().get("id").getAsInt() + "/item-descriptors")) continue;
                    float weight = 0, side = 0;
                    for (JsonElement each : gig.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject item = each.getAsJsonObject();
                        if (!item.has("weight")) continue;
                        weight = Math.max(weight, item.get("weight").getAsFloat());
                        side = Math.max(side, Math.max(item.get("length").getAsFloat(), Math.max(item.get("width").getAsFloat(), item.get("height").getAsFloat())));
                    }
                    JsonArray found = new JsonArray();
                    if (weight >= 50) found.add(gson.toJsonTree(Map.of("id", "heavy", "name", "Heavy", "description", "An item weighs 50 lb or more", "criteria", "weight >= 50 lb")));
                    if (side >= 36) found.add(gson.toJsonTree(Map.of("id", "bulky", "name", "Bulky", "description", "An item has a side of 36 in or more", "criteria", "longest side >= 36 in")));
                    return new Reply(200, found);
                }
            }
            return null;
        }
        if (method.equals("GET") && path.equals("/my_profile/offers")) {
            JsonArray pending = new JsonArray();
            for (JsonObject offer : routeOffers.values()) {
                if (offer.get("profile_id").getAsInt() == profileId && offer.get("state").getAsString().equals("pending")) {
                    pending.add(offerReply(offer));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("offers", pending);
            return new Reply(200, reply);
        }
        if (method.equals("GET") && path.equals("/consolidations/details") && requestQuery != null) {
            // The open routes named by ?ids=1,2 (a stack's, as its pin asks), as this driver sees them.
            JsonArray found = new JsonArray();
            for (String id : requestQuery.replaceAll(".*ids=([^&]*).*", "$1").split(",")) {
                JsonObject route = id.trim().matches("\\d+") ? openRoutes.get(Integer.parseInt(id.trim())) : null;
                if (route == null) {
                    return null;
                }
                found.add(routeFor(profileId, route));
            }
            JsonObject reply = new JsonObject();
            reply.add("consolidations", found);
            return new Reply(200, reply);
        }
        String[] parts = path.split("/");
        if (parts.length < 3 || !parts[1].equals("consolidations") || !parts[2].matches("\\d+")) {
            return null;
        }
        JsonObject route = openRoutes.get(Integer.parseInt(parts[2]));
        if (route == null) {
            return null;
        }
        if (method.equals("GET") && (parts.length == 3 || parts.length == 4 && parts[3].equals("detail"))) {
            return new Reply(200, routeFor(profileId, route));
        }
        if (method.equals("POST") && parts.length == 4 && parts[3].equals("offers")) {
            if (!route.get("state").getAsString().equals("published")) {
                return error(422, "route is no longer open");
            }
            if (routeFor(profileId, route).has("offer")) {
                return error(422, "an offer is already pending");
            }
            JsonObject offer = new JsonObject();
            offer.addProperty("id", ids.incrementAndGet());
            offer.addProperty("state", "pending");
            offer.addProperty("created_at", isoDate(System.currentTimeMillis()));
            offer.addProperty("consolidation_id", route.get("id").getAsInt());
            offer.addProperty("consolidation_state", route.get("state").getAsString());
            offer.addProperty("profile_id", profileId);
            offer.add("body", body);
            routeOffers.put(offer.get("id").getAsInt(), offer);
            return new Reply(201, offerReply(offer));
        }
        if (method.equals("PUT") && parts.length == 6 && parts[3].equals("offers") && parts[5].equals("cancel")) {
            JsonObject offer = parts[4].matches("\\d+") ? routeOffers.get(Integer.parseInt(parts[4])) : null;
            if (offer == null || offer.get("profile_id").getAsInt() != profileId
                    || offer.get("consolidation_id").getAsInt() != route.get("id").getAsInt()) {
                return error(404, "offer not found");
            }
            if (!offer.get("state").getAsString().equals("pending")) {
                return error(422, "offer is not pending");
            }
            offer.addProperty("state", "canceled");
            offer.add("cancellation", body);
            return new Reply(204, null);
        }
        return null;
    }

    /**
     * Signs a user up the way the app does (POST /users) and returns the reply, so a test can start
     * from an existing account. The same code path answers the app.
     */
    public synchronized JsonObject registerUser(String firstName, String lastName, String email, String password, String phoneNumber) {
        JsonObject user = new JsonObject();
        user.addProperty("first_name", firstName);
        user.addProperty("last_name", lastName);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("phone_number", phoneNumber);
        JsonObject body = new JsonObject();
        body.add("user", user);
        Reply reply = createUser(body);
        return reply.body.getAsJsonObject();
    }

    private static final class Reply {
        final int status;
        final JsonElement body;
        /** A picture's bytes (image/png) in place of a JSON body. */
        byte[] png;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8);
        Reply reply;
        synchronized (this) {
            requests.add(method + " " + path);
            JsonObject body = text.isEmpty() ? new JsonObject() : parseObject(text);
            String token = bearer(exchange);
            requestDeviceUid = exchange.getRequestHeaders().getFirst("Device-UID");
            requestQuery = exchange.getRequestURI().getQuery();
            String signature = exchange.getRequestHeaders().getFirst("Verification");
            if (signature != null && signingSecret != null) {
                String key = signingSecret + "::" + exchange.getRequestHeaders().getFirst("X-Nonce") + "::" + requestDeviceUid;
                if (!signature.equals(hmacHex(key, raw))) {
                    send(exchange, error(451, "request signature not valid"));
                    return;
                }
                signedRequests.add(method + " " + path);
            }
            reply = route(method, path, body, token);
            if (reply == null) {
                unhandled.add(method + " " + path);
                reply = error(404, "no route for " + method + " " + path);
            }
            if ((method + " " + path).equals(heldRequest)) {
                Reply held = reply;
                heldAnswers.add(() -> {
                    try {
                        send(exchange, held);
                    } catch (IOException dropped) {
                        // the app gave the call up meanwhile (a newer search drops the last one)
                    }
                });
                return;
            }
        }
        send(exchange, reply);
    }

    private void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] out = reply.png != null ? reply.png : reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.png != null ? "image/png" : "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("Date", httpDate(System.currentTimeMillis()));
        if (out.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
        } else {
            exchange.sendResponseHeaders(reply.status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    private Reply route(String method, String path, JsonObject body, String token) {
        if (method.equals("PUT") && path.startsWith("/session/verifications/")) {
            return verification(path.substring("/session/verifications/".length()), body);
        }
        switch (method + " " + path) {
            case "POST /users":
                return createUser(body);
            case "POST /session":
                return startSession(body);
            case "DELETE /session":
                return endSession(token);
            case "POST /session/access_token":
                return refreshAccessToken(body);
            case "POST /check_ins":
                // A check-in that carries a token needs one that is still valid.
                return token != null && profileOf(token) == null ? error(401, "access token not valid") : checkIn(body);
            case "GET /search":
                // The page of the server-time check: what matters is the Date header of the answer.
                JsonObject page = new JsonObject();
                page.addProperty("time", isoDate(System.currentTimeMillis()));
                return new Reply(200, page);
            case "GET /v1/pages":
                // The status host takes no token of this api.
                JsonArray components = new JsonArray();
                componentStatus.forEach((name, state) -> {
                    JsonObject component = new JsonObject();
                    component.addProperty("name", name);
                    component.addProperty("status", state);
                    components.add(component);
                });
                JsonObject statusPage = new JsonObject();
                statusPage.add("components", components);
                return new Reply(200, statusPage);
            case "POST /v1/devices":
                // The notify service takes the device without the api's token; the device id ties it to an account.
                return registerDevice(profileOf(token), body);
            // The support-chat service's calls carry no token of this api (another host).
            case "GET /v1/chat/status":
                JsonObject status = new JsonObject();
                status.addProperty("chat_enabled", chatEnabled);
                return new Reply(200, status);
            case "POST /v1/chat/message":
                return chatMessage(body);
            case "POST /v1/chat/complete":
                return completeChat(body);
            case "POST /v1/chat/feedback":
                return chatFeedback(body);
            case "POST /v1/chat/handoff":
                return chatHandoff(body);
            case "GET /api/v1/scorecard":
                // The driver-performance host takes no token of this api: the driver is the profile id sent.
                return scorecard(requestQuery);
            case "POST /track":
                // The tracking host takes fixes without the api's access token; the behaviour tracker
                // takes named events at the same path.
                (body.has("event_name") ? analyticsEvents : trackedLocations).add(body);
                return new Reply(201, null);
            default:
                break;
        }
        if (path.startsWith("/driver/")) {
            // The scheduling host takes no token of this api: the device id ties the call to an account.
            return scheduling(method, path, body);
        }
        if (method.equals("GET") && path.startsWith("/v1/chat/") && path.endsWith("/status")) {
            ChatSession session = chatSessions.get(path.substring("/v1/chat/".length(), path.length() - "/status".length()));
            if (session == null) {
                return error(404, "chat session not found");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("completed", session.completed);
            return new Reply(200, reply);
        }
        if (method.equals("GET") && path.matches("/senders/\\d+/avatar\\.png")) {
            // Pictures load without the api's token (the image library's own client).
            return senderAvatar(Integer.parseInt(path.split("/")[2]));
        }
        // The image-quality host takes no token of this api (the app signs only its own host's calls).
        Reply imageQuality = imageQuality(method, path, body);
        if (imageQuality != null) {
            return imageQuality;
        }
        Integer profileId = profileOf(token);
        if (profileId == null) {
            return known(method, path) ? error(401, "access token missing or not valid") : null;
        }
        Reply openRoute = openRoutes(method, path, profileId, body);
        if (openRoute != null) {
            return openRoute;
        }
        switch (method + " " + path) {
            case "GET /my_profile":
                return new Reply(200, profile(profileId));
            case "GET /notification_opt_outs":
                return notificationOptOuts(profileId);
            case "POST /notification_opt_outs":
                return addOptOut(profileId, body);
            case "POST /user/sso":
                return sso(profileId);
            case "GET /payouts":
                return payoutsOf(profileId);
            case "POST /instant_payments":
                return instantPayment(profileId);
            case "GET /my_profile/delivery_certifications_drivers":
                return driverCertifications(accountById(profileId));
            case "GET /driver_route":
                return new Reply(200, driverRoute(profileId));
            case "GET /gigs/details":
                return gigDetails(profileId, "gigs", "id");
            case "GET /consolidations/details":
                return gigDetails(profileId, "consolidations", "consolidation_id");
            case "POST /gigs/events":
                return bulkGigEvents(profileId, body);
            case "POST /my_profile/authenticity_verification":
                return startInquiry(accountById(profileId));
            case "POST /faces/verify_face":
                return verifyFace(profileId, body);
            case "PUT /my_profile/verified_avatar":
                return updateVerifiedAvatar(profileId, body);
            default:
                break;
        }
        if (method.equals("PUT") && path.equals("/profiles/" + profileId + "/settings")) {
            Account account = accountById(profileId);
            account.settings.add(string(body, "setting"), body.get("value"));
            return new Reply(204, null);
        }
        if (method.equals("GET") && path.equals("/my_profile/authenticity_verification")) {
            return authenticityState(accountById(profileId));
        }
        if (method.equals("DELETE") && path.startsWith("/notification_opt_outs/")) {
            return removeOptOut(profileId, path.substring("/notification_opt_outs/".length()));
        }
        Reply stopHelp = stopHelp(method, path, profileId, body);
        if (stopHelp != null) {
            return stopHelp;
        }
        Reply stopCamera = stopCamera(method, path, profileId, body);
        if (stopCamera != null) {
            return stopCamera;
        }
        Reply delivery = delivery(method, path, profileId, body);
        if (delivery != null) {
            return delivery;
        }
        if (method.equals("POST") && path.startsWith("/gigs/") && path.endsWith("/events/confirm_pickup")) {
            pickupConfirmations.computeIfAbsent(parseInt(path.split("/")[2]), k -> new ArrayList<>()).add(body.deepCopy());
            return addGigEvent(path.substring("/gigs/".length(), path.length() - "/events/confirm_pickup".length()),
                    "pickup_confirmed", body);
        }
        if (method.equals("POST") && path.startsWith("/gigs/") && path.endsWith("/events/pickup_attempted")) {
            pickupAttempts.computeIfAbsent(parseInt(path.split("/")[2]), k -> new ArrayList<>()).add(body.deepCopy());
            return addGigEvent(path.substring("/gigs/".length(), path.length() - "/events/pickup_attempted".length()),
                    "pickup_attempted", body);
        }
        if (method.equals("POST") && path.startsWith("/gigs/") && path.endsWith("/events/add_delivery_details")) {
            return addGigEvent(path.substring("/gigs/".length(), path.length() - "/events/add_delivery_details".length()),
                    "delivery_details_added", body);
        }
        return null;
    }

    // ---- At a stop: the stop's contacts, cancelling a gig, feedback ----
    private final Map<Integer, JsonObject> cancellations = new LinkedHashMap<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();

    /** Names the gig's contact at one of its stops (agent "pickup_agent" or "delivery_agent"): shown on the stop, reached by a masked call. */
    public synchronized void addParticipant(int gigId, String agent, String name, String phone) {
        for (List<JsonObject> gigs : acceptedGigs.values()) {
            for (JsonObject gig : gigs) {
                if (gig.get("id").getAsInt() == gigId) {
                    JsonObject contact = new JsonObject();
                    contact.addProperty("name", name);
                    contact.addProperty("phone", phone);
                    contact.addProperty("kind", "agent");
                    gig.add(agent, contact);
                }
            }
        }
    }

    /** Events the gig collected before the app (re)started, as another phone or the driver's earlier run posted them, in order. */
    public synchronized void addGigEvents(int gigId, String... types) {
        for (List<JsonObject> gigs : acceptedGigs.values()) {
            for (JsonObject gig : gigs) {
                if (gig.get("id").getAsInt() != gigId) continue;
                for (String type : types) {
                    JsonObject event = new JsonObject();
                    event.addProperty("event_type", type);
                    event.addProperty("created_at", isoDate(System.currentTimeMillis()));
                    gig.getAsJsonArray("events").add(event);
                    gigEvents.computeIfAbsent(gigId, k -> new JsonArray()).add(event.deepCopy());
                }
            }
        }
    }

    /** The driver must photograph the gig's package at its delivery (its delivery_photo_required flag). */
    public synchronized void requireDeliveryPhoto(int gigId) {
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.addProperty("delivery_photo_required", true)));
    }

    /** The gig's pickup (or delivery) address holds the driver to its geofence before arrival (the address's enforce_geofence). */
    public synchronized void enforceGeofence(int gigId, boolean atPickup) {
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.getAsJsonObject(atPickup ? "pickup_location" : "delivery_location").addProperty("enforce_geofence", true)));
    }

    /** The gig's recipient must sign for it (its delivery_confirmation_required option). */
    public synchronized void requireSignature(int gigId) {
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.addProperty("delivery_confirmation_required", true)));
    }

    private final Map<Integer, List<JsonObject>> pickupAttempts = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> pickupConfirmations = new LinkedHashMap<>();

    /** The pickup confirmations the driver sent for a gig (image, scans, location), in order. */
    public synchronized List<JsonObject> pickupConfirmationsOf(int gigId) {
        List<JsonObject> sent = new ArrayList<>();
        pickupConfirmations.getOrDefault(gigId, List.of()).forEach(b -> sent.add(b.deepCopy()));
        return sent;
    }

    /** The pickup attempts the driver sent for a gig (pickup_attempted_comment, pickup_attempted_code, image, location), in order. */
    public synchronized List<JsonObject> pickupAttemptsOf(int gigId) {
        List<JsonObject> sent = new ArrayList<>();
        pickupAttempts.getOrDefault(gigId, List.of()).forEach(b -> sent.add(b.deepCopy()));
        return sent;
    }

    /** The cancellation the driver sent for a gig (its cancellation_code, cancellation_comment, location), or null. */
    public synchronized JsonObject cancellationOf(int gigId) {
        JsonObject sent = cancellations.get(gigId);
        return sent == null ? null : sent.deepCopy();
    }

    private final List<JsonObject> feedbackOptions = new ArrayList<>();

    /** Offers drivers a feedback option (a thumbs-up one when positive) for feedback of the type (e.g. driver_consolidation_pickup); returns its id. */
    public synchronized int addFeedbackOption(String feedbackType, String title, boolean positive) {
        JsonObject option = new JsonObject();
        option.addProperty("id", ids.incrementAndGet());
        option.addProperty("index", feedbackOptions.size());
        option.addProperty("positive", positive);
        option.addProperty("title", title);
        option.addProperty("feedback_type", feedbackType);
        feedbackOptions.add(option);
        return option.get("id").getAsInt();
    }

    /** The feedback the drivers sent (POST /feedbacks), in order. */
    public synchronized List<JsonObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    private Reply stopHelp(String method, String path, int profileId, JsonObject body) {
        String[] parts = path.split("/");
        List<JsonObject> gigs = acceptedGigs.getOrDefault(profileId, new ArrayList<>());
        if (method.equals("GET") && parts.length == 6 && parts[1].equals("gigs") && parts[3].equals("participants") && parts[5].equals("phone_number")) {
            JsonObject gig = gigs.stream().filter(g -> g.get("id").getAsString().equals(parts[2])).findFirst().orElse(null);
            if (gig == null || !gig.has(parts[4])) return error(404, "no " + parts[4] + " on gig " + parts[2]);
            JsonObject reply = new JsonObject();
            reply.add("phone_number", gig.getAsJsonObject(parts[4]).get("phone"));
            return new Reply(200, reply);
        }
        if (method.equals("PUT") && parts.length == 4 && parts[1].equals("gig_state") && parts[3].equals("cancel")) {
            JsonObject gig = gigs.stream().filter(g -> g.get("id").getAsString().equals(parts[2])).findFirst().orElse(null);
            if (gig == null) return error(404, "gig " + parts[2] + " not found");
            if (string(body, "cancellation_code") == null) return error(422, "cancellation_code is required");
            gigs.remove(gig);
            cancellations.put(gig.get("id").getAsInt(), body.deepCopy());
            return new Reply(204, null);
        }
        if (method.equals("GET") && path.equals("/feedback_options")) {
            String type = requestQuery == null ? "" : requestQuery.replaceAll(".*feedback_type=([^&]*).*", "$1");
            JsonArray options = new JsonArray();
            for (JsonObject option : feedbackOptions) {
                if (string(option, "feedback_type").equals(type)) options.add(option.deepCopy());
            }
            JsonObject reply = new JsonObject();
            reply.add("feedback_options", options);
            return new Reply(200, reply);
        }
        if (method.equals("POST") && path.equals("/feedbacks")) {
            JsonObject sent = body.deepCopy();
            sent.addProperty("profile_id_of_token", profileId);
            feedbacks.add(sent);
            return new Reply(201, null);
        }
        return null;
    }

    // ---- At the delivery: the gig's delivery options, confirming the delivery, returns ----

    /** Sets one of the gig's delivery options (e.g. bypass_signature_confirmation "true"). */
    public synchronized void addDeliveryOption(int gigId, String name, String value) {
        JsonObject option = new JsonObject();
        option.addProperty("name", name);
        option.addProperty("value", value);
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId)
                .forEach(gig -> gig.getAsJsonArray("delivery_options").add(option));
    }

    /**
     * Moves the accepted gig's pickup time and delivery deadline (GET /gigs/details, and the arrive_by of its
     * stops on GET /driver_route) to [pickupAt] and [deliverBy], in milliseconds since the epoch.
     */
    public synchronized void scheduleGig(int gigId, long pickupAt, long deliverBy) {
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId).forEach(gig -> {
            gig.addProperty("pickup_time", isoDate(pickupAt));
            gig.addProperty("delivery_deadline", isoDate(deliverBy));
        });
    }

    /** The sender's window for the accepted gig's pickup (GET /gigs/details pickup_window), from [start] to [end] (ms since the epoch). */
    public synchronized void setPickupWindow(int gigId, long start, long end) {
        JsonObject window = new JsonObject();
        window.addProperty("start", isoDate(start));
        window.addProperty("end", isoDate(end));
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId)
                .forEach(gig -> gig.add("pickup_window", window.deepCopy()));
    }

    /** The sender's policy for the gig's driver (driver_actions): [action] as GET /gigs/details gives it. */
    public synchronized void addDriverAction(int gigId, JsonObject action) {
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId)
                .forEach(gig -> gig.getAsJsonArray("driver_actions").add(action.deepCopy()));
    }

    /** The accepted gig needs [certification] of its driver (delivery_certifications; its serial name, e.g. "trailer_hitch"). */
    public synchronized void requireGigCertification(int gigId, String certification) {
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId)
                .forEach(gig -> gig.getAsJsonArray("delivery_certifications").add(certification));
    }

    /** The gig is a return whose sender asks for the secure handoff (the recipient scans the driver's QR code). */
    public synchronized void requireSecureReturnHandoff(int gigId) {
        JsonObject settings = new JsonObject();
        settings.addProperty("secure_return_handoff", true);
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId).forEach(gig -> {
            gig.addProperty("creation_context", "return");
            gig.add("sender_settings", settings.deepCopy());
        });
    }

    /**
     * GET /gigs/filter_by_events?event_types=a,b&gig_ids=1,2: the driver's listed gigs with their events of
     * those types (an event without a place carries the gig's delivery address).
     */
    private Reply gigsByEvents(int profileId) {
        String query = requestQuery == null ? "" : requestQuery;
        List<String> types = java.util.Arrays.asList(query.replaceAll(".*event_types=([^&]*).*", "$1").split(","));
        List<String> ids = java.util.Arrays.asList(query.replaceAll(".*gig_ids=([^&]*).*", "$1").split(","));
        JsonArray gigs = new JsonArray();
        for (JsonObject gig : acceptedGigs.getOrDefault(profileId, new ArrayList<>())) {
            if (!ids.contains(gig.get("id").getAsString())) continue;
            JsonArray events = new JsonArray();
            for (JsonElement element : gig.getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject().deepCopy();
                if (!types.contains(string(event, "event_type"))) continue;
                if (!event.has("location") || event.get("location").isJsonNull()) {
                    JsonObject place = new JsonObject();
                    place.add("latitude", gig.getAsJsonObject("delivery_location").get("latitude"));
                    place.add("longitude", gig.getAsJsonObject("delivery_location").get("longitude"));
                    event.add("location", place);
                }
                events.add(event);
            }
            if (events.size() == 0) continue;
            JsonObject found = new JsonObject();
            found.add("gig_id", gig.get("id"));
            found.add("events", events);
            gigs.add(found);
        }
        JsonObject reply = new JsonObject();
        reply.add("gigs", gigs);
        return new Reply(200, reply);
    }

    /** The gig travels in the mail bag [bag] (its required_batch_scan), which the driver's route lists with its gigs. */
    public synchronized void putInBag(int gigId, String bag) {
        acceptedGigs.values().stream().flatMap(List::stream).filter(gig -> gig.get("id").getAsInt() == gigId)
                .forEach(gig -> gig.addProperty("required_batch_scan", bag));
    }

    /** The route's mail bags (batchScans): each bag's gigs by id. */
    private static JsonObject bagsOf(List<JsonObject> gigs) {
        JsonObject bags = new JsonObject();
        for (JsonObject gig : gigs) {
            String bag = string(gig, "required_batch_scan");
            if (bag == null) continue;
            if (!bags.has(bag)) bags.add(bag, new JsonObject());
            bags.getAsJsonObject(bag).add(gig.get("id").getAsString(), gig.deepCopy());
        }
        return bags;
    }

    private final Map<Integer, JsonObject> returns = new LinkedHashMap<>();

    /** The return the driver asked for a gig (POST /return_gigs: its return_code, return_notes, place), or null. */
    public synchronized JsonObject returnOf(int gigId) {
        JsonObject sent = returns.get(gigId);
        return sent == null ? null : sent.deepCopy();
    }

    private final Map<Integer, JsonObject> deliveryConfirmations = new LinkedHashMap<>();

    /** What the driver sent to confirm a gig's delivery (POST …/events/confirm_delivery: recipient, verification, items), or null. */
    public synchronized JsonObject deliveryConfirmationOf(int gigId) {
        JsonObject sent = deliveryConfirmations.get(gigId);
        return sent == null ? null : sent.deepCopy();
    }

    private Reply delivery(String method, String path, int profileId, JsonObject body) {
        if (method.equals("GET") && path.equals("/gigs/filter_by_events")) return gigsByEvents(profileId);
        if (method.equals("POST") && path.equals("/return_gigs")) {
            boolean known = body != null && body.has("gig_id") && acceptedGigs.getOrDefault(profileId, new ArrayList<>()).stream()
                    .anyMatch(g -> g.get("id").getAsInt() == body.get("gig_id").getAsInt());
            if (!known) return error(404, "gig not found");
            if (string(body, "return_code") == null) return error(422, "return_code is required");
            returns.put(body.get("gig_id").getAsInt(), body.deepCopy());
            return new Reply(201, null);
        }
        String[] parts = path.split("/");
        if (!method.equals("POST") || parts.length < 4 || !parts[1].equals("gigs")) return null;
        JsonObject gig = acceptedGigs.getOrDefault(profileId, new ArrayList<>()).stream()
                .filter(g -> g.get("id").getAsString().equals(parts[2])).findFirst().orElse(null);
        if (parts.length == 5 && parts[3].equals("events") && parts[4].equals("confirm_delivery")) {
            if (gig == null) return error(404, "gig " + parts[2] + " not found");
            if (body != null) deliveryConfirmations.put(gig.get("id").getAsInt(), body.deepCopy());
            // The gig keeps the event: its delivery stop leaves the route.
            return addGigEvent(parts[2], "delivery_confirmed", body);
        }
        return null;
    }

    /** Identity inquiries: the inquiry server the backend opens a driver's inquiry on, and its template. */
    public synchronized void setInquiryServer(String endpoint, String templateId) {
        inquiryServer = endpoint;
        inquiryTemplateId = templateId;
    }

    /** The inquiry the backend opened for the driver, or null. */
    public synchronized String inquiryOf(String email) {
        return accountsByEmail.get(email).inquiryId;
    }

    private String inquiryServer;
    private String inquiryTemplateId;

    /**
     * Opens an inquiry for the driver on the inquiry server and hands the app its id and session token;
     * once the driver's inquiry was completed there, answers its state (submitted) instead.
     */
    private Reply startInquiry(Account account) {
        if (inquiryServer == null) return error(503, "identity inquiries are not set up");
        try {
            JsonObject reply = new JsonObject();
            reply.add("required_action", new JsonArray());
            if (account.inquiryId != null && inquiryCompleted(account.inquiryId)) {
                reply.addProperty("state", reviewOf(account));
                return new Reply(200, reply);
            }
            JsonObject created = inquiryCall("inquiries", "templateId", inquiryTemplateId, null);
            account.inquiryId = created.getAsJsonObject("data").get("id").getAsString();
            reply.addProperty("state", "unsubmitted");
            reply.addProperty("inquiry_id", account.inquiryId);
            reply.addProperty("session_token", created.getAsJsonObject("meta").get("sessionToken").getAsString());
            return new Reply(200, reply);
        } catch (IOException e) {
            return error(502, "inquiry server not reached: " + e.getMessage());
        }
    }

    /**
     * GET /my_profile/authenticity_verification: unsubmitted until the driver's inquiry is completed on the
     * inquiry server, then the review a test made of it (reviewInquiry), else submitted.
     */
    private Reply authenticityState(Account account) {
        JsonObject reply = new JsonObject();
        reply.add("required_action", new JsonArray());
        try {
            boolean completed = account.inquiryId != null && inquiryServer != null && inquiryCompleted(account.inquiryId);
            reply.addProperty("state", completed ? reviewOf(account) : "unsubmitted");
            return new Reply(200, reply);
        } catch (IOException e) {
            return error(502, "inquiry server not reached: " + e.getMessage());
        }
    }

    /** The state of a completed inquiry: the review a test made of it, else submitted. */
    private static String reviewOf(Account account) {
        return account.inquiryReview != null ? account.inquiryReview : "submitted";
    }

    /** Whether the inquiry server has completed the inquiry (its status, read with a new session's token). */
    private boolean inquiryCompleted(String inquiryId) throws IOException {
        String token = inquiryCall("inquiry-sessions", "inquiryId", inquiryId, null).getAsJsonObject("meta").get("sessionToken").getAsString();
        return inquiryCall("inquiries/" + inquiryId, null, null, token).getAsJsonObject("data").getAsJsonObject("attributes")
                .get("status").getAsString().equals("completed");
    }

    /** A call to the inquiry server: a POST of {data:{attributes:{key:value}}} when key is given, else a GET with the session token. */
    private JsonObject inquiryCall(String path, String key, String value, String token) throws IOException {
        java.net.HttpURLConnection call = (java.net.HttpURLConnection) new java.net.URL(inquiryServer + "api/internal/verify/v1/" + path).openConnection();
        if (token != null) call.setRequestProperty("Authorization", "Bearer " + token);
        if (key != null) {
            JsonObject attributes = new JsonObject();
            attributes.addProperty(key, value);
            JsonObject data = new JsonObject();
            data.add("attributes", attributes);
            JsonObject request = new JsonObject();
            request.add("data", data);
            call.setRequestMethod("POST");
            call.setDoOutput(true);
            call.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = call.getOutputStream()) {
                os.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
            }
        }
        if (call.getResponseCode() >= 300) throw new IOException("inquiry server answered " + call.getResponseCode());
        try (InputStream in = call.getInputStream()) {
            return parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static boolean known(String method, String path) {
        return path.startsWith("/my_profile") || path.equals("/driver_route") || path.startsWith("/consolidations/") || path.startsWith("/notification_opt_outs") || path.startsWith("/gigs/")
                || path.startsWith("/profiles/") || path.equals("/user/sso") || path.equals("/instant_payments");
    }

    private Reply createUser(JsonObject body) {
        JsonObject user = body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : new JsonObject();
        String email = string(user, "email");
        String password = string(user, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return userError("email and password are required");
        }
        String key = email.toLowerCase(Locale.ROOT);
        if (accountsByEmail.containsKey(key)) {
            return userError("email has already been taken");
        }
        Account account = new Account(ids.incrementAndGet(), email, password,
                string(user, "first_name"), string(user, "last_name"), string(user, "phone_number"));
        account.deviceUid = string(body, "device_uid");
        accountsByEmail.put(key, account);
        JsonObject session = issueSession(account);
        JsonObject reply = new JsonObject();
        reply.add("user", session);
        for (String name : new String[] {"access_token", "access_token_valid_until", "refresh_token", "refresh_token_valid_until"}) {
            reply.add(name, session.get(name));
        }
        return new Reply(201, reply);
    }

    /** A refused sign-up: its messages under "errors" -> "user", where the sign-up screen reads them. */
    private Reply userError(String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject errors = new JsonObject();
        errors.add("user", messages);
        JsonObject reply = new JsonObject();
        reply.add("errors", errors);
        return new Reply(422, reply);
    }

    private Reply startSession(JsonObject body) {
        String email = string(body, "email");
        String password = string(body, "password");
        Account account = email == null ? null : accountsByEmail.get(email.toLowerCase(Locale.ROOT));
        if (account == null || !account.password.equals(password)) {
            JsonObject reply = new JsonObject();
            JsonArray errors = new JsonArray();
            errors.add(account == null ? "No account was found for " + email : "The password for " + email + " is not correct");
            reply.add("errors", errors);
            reply.add("lock_code", JsonNull.INSTANCE);
            return new Reply(401, reply);
        }
        account.deviceUid = string(body, "device_uid");
        if (account.mfaRequired) {
            String guid = UUID.randomUUID().toString();
            mfaPending.put(guid, account);
            JsonObject reply = new JsonObject();
            reply.addProperty("mfa_required", true);
            reply.addProperty("mfa_guid", guid);
            JsonArray methods = new JsonArray();
            methods.add("sms");
            methods.add("voice");
            reply.add("mfa_methods", methods);
            return new Reply(201, reply);
        }
        return new Reply(201, issueSession(account));
    }

    /** Sends a new code by the method asked for ({"mfa_method"}), or checks the code ({"mfa_code"}). */
    private Reply verification(String guid, JsonObject body) {
        Account account = mfaPending.get(guid);
        if (account == null) {
            return mfaError(404, "mfa.code_expired");
        }
        String method = string(body, "mfa_method");
        if (method != null) {
            if (!method.equals("sms") && !method.equals("voice")) {
                return mfaError(422, "mfa.invalid_method");
            }
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            mfaCodes.put(guid, code);
            sentMfaCodes.add(account.phoneNumber + ":" + method + ":" + code);
            JsonObject reply = new JsonObject();
            reply.addProperty("sent_to", account.phoneNumber);
            return new Reply(200, reply);
        }
        String code = string(body, "mfa_code");
        if (code == null || !code.equals(mfaCodes.get(guid))) {
            return mfaError(422, "mfa.incorrect_code");
        }
        mfaPending.remove(guid);
        mfaCodes.remove(guid);
        return new Reply(201, issueSession(account));
    }

    private Reply mfaError(int status, String code) {
        JsonObject reply = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(code);
        reply.add("errors", errors);
        return new Reply(status, reply);
    }

    private JsonObject issueSession(Account account) {
        long now = System.currentTimeMillis();
        String sessionToken = UUID.randomUUID().toString();
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        sessionTokens.put(sessionToken, account.profileId);
        accessTokens.put(accessToken, new Token(account.profileId, now + ACCESS_TOKEN_MILLIS));
        refreshTokens.put(refreshToken, new Token(account.profileId, now + REFRESH_TOKEN_MILLIS));
        JsonObject session = new JsonObject();
        session.addProperty("session_token", sessionToken);
        session.addProperty("guid", account.guid);
        session.addProperty("profile_id", account.profileId);
        session.addProperty("mfa_required", false);
        session.addProperty("access_token", accessToken);
        session.addProperty("access_token_valid_until", isoDate(now + ACCESS_TOKEN_MILLIS));
        session.addProperty("refresh_token", refreshToken);
        session.addProperty("refresh_token_valid_until", isoDate(now + REFRESH_TOKEN_MILLIS));
        return session;
    }

    private Reply endSession(String token) {
        Integer profileId = profileOf(token);
        if (profileId == null) {
            // A session that has already ended (or was never started) is as deleted as it gets.
            return new Reply(204, null);
        }
        accessTokens.values().removeIf(t -> t.profileId == profileId);
        refreshTokens.values().removeIf(t -> t.profileId == profileId);
        sessionTokens.values().removeIf(id -> id.equals(profileId));
        return new Reply(204, null);
    }

    private Reply refreshAccessToken(JsonObject body) {
        String refresh = string(body, "refresh_token");
        Token token = refresh == null ? null : refreshTokens.get(refresh);
        long now = System.currentTimeMillis();
        if (token == null || token.validUntil < now) {
            return error(401, "refresh token not valid");
        }
        refreshTokens.remove(refresh);
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, new Token(token.profileId, now + ACCESS_TOKEN_MILLIS));
        refreshTokens.put(refreshToken, new Token(token.profileId, now + REFRESH_TOKEN_MILLIS));
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", accessToken);
        reply.addProperty("access_token_valid_until", isoDate(now + ACCESS_TOKEN_MILLIS));
        reply.addProperty("refresh_token", refreshToken);
        reply.addProperty("refresh_token_valid_until", isoDate(now + REFRESH_TOKEN_MILLIS));
        return new Reply(200, reply);
    }

    private Reply checkIn(JsonObject body) {
        JsonObject info = body.has("check_in") && body.get("check_in").isJsonObject() ? body.getAsJsonObject("check_in") : new JsonObject();
        checkIns.add(info);
        JsonObject reply = new JsonObject();
        reply.add("minimum_android_version", minimumAppVersion == null ? JsonNull.INSTANCE : gson.toJsonTree(minimumAppVersion));
        String version = string(info, "app_version");
        if (minimumAppVersion != null && version != null && parseInt(version) < minimumAppVersion) {
            reply.addProperty("error", "upgrade required");
            return new Reply(426, reply);
        }
        reply.add("error", JsonNull.INSTANCE);
        return new Reply(200, reply);
    }

    /** The profile as GET /my_profile gives it: what the account was created with, the rest unset. */
    private JsonObject profile(int profileId) {
        Account account = accountById(profileId);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", account.profileId);
        profile.addProperty("first_name", account.firstName);
        profile.addProperty("last_name", account.lastName);
        profile.addProperty("email", account.email);
        profile.addProperty("phone_number", account.phoneNumber);
        profile.addProperty("device_uid", account.deviceUid);
        profile.addProperty("member_since", isoDate(account.createdAt));
        // Until the driver picks another, the preferred name is the first name the account was made with.
        profile.addProperty("preferred_name", account.firstName);
        for (String name : new String[] {"middle_name", "biography", "average_rating", "avatar_url",
                "id_verification_required_at", "vehicles", "has_avatar", "can_bid_on_gigs", "tos_update_required",
                "accepts_arbitration", "preferred_bank_account", "preferred_instant_pay_account", "instant_pay_fee_amount",
                "drivers_license", "date_of_birth", "hashed_date_of_birth", "status", "identity_data_confirmed_by_user",
                "driver_code", "consumer_reports", "number_of_days_active", "number_of_gigs_completed",
                "verified_avatar_url", "lock_reason", "id_last_verified_at"}) {
            profile.add(name, JsonNull.INSTANCE);
        }
        if (driversLicenses.containsKey(profileId)) {
            profile.add("drivers_license", driversLicenses.get(profileId).deepCopy());
        }
        if (verifiedAvatars.containsKey(profileId)) {
            profile.addProperty("verified_avatar_url", verifiedAvatarUrl(profileId));
        }
        if (account.idLastVerifiedAt > 0) {
            profile.addProperty("id_last_verified_at", isoDate(account.idLastVerifiedAt));
        }
        profile.addProperty("rating_count", 0);
        profile.add("certifications", new JsonArray());
        profile.addProperty("instant_pay_available", false);
        profile.addProperty("poto_available", false);
        profile.addProperty("locked", false);
        profile.addProperty("amazon_key_enabled", false);
        JsonObject settings = new JsonObject();
        for (String name : new String[] {"disable_blocks", "disable_my_balance", "disable_profile_edit",
                "disable_driver_content", "disable_map_search", "skip_start_verification", "skip_support_timer",
                "skip_support_geofence", "allow_debug"}) {
            settings.add(name, JsonNull.INSTANCE);
        }
        profile.add("profile_settings", settings);
        menuFields(account, profile);
        accountState(account, profile);
        JsonObject reply = new JsonObject();
        reply.add("profile", profile);
        return reply;
    }

    /**
     * Credits a payment to the account, as finishing a gig does (status "initialized" is available to
     * cash out, "held" is processing); GET /payouts lists the account's payments, newest first.
     */
    public synchronized void addPayout(String email, int gigId, String category, String status, double amount) {
        JsonObject payout = new JsonObject();
        payout.addProperty("id", ids.incrementAndGet());
        payout.addProperty("gig_id", gigId);
        payout.add("payout_id", JsonNull.INSTANCE);
        payout.addProperty("category", category);
        payout.addProperty("status", status);
        payout.addProperty("amount", amount);
        payouts.computeIfAbsent(accountsByEmail.get(email).profileId, k -> new ArrayList<>()).add(0, payout);
    }

    /** The driver-performance service rates the account's driving (band: abuser, coaching, acceptable, offender, pending). */
    public synchronized void rateDriving(String email, String band) {
        Account account = accountsByEmail.get(email);
        account.scorecardBand = band;
        account.scorecardUpdated = System.currentTimeMillis();
    }

    /** GET /api/v1/scorecard?profile_id=: the rating of that profile's driver; 404 while none was made. */
    private Reply scorecard(String query) {
        for (Account account : accountsByEmail.values()) {
            if (query != null && query.equals("profile_id=" + account.profileId) && account.scorecardBand != null) {
                JsonObject card = new JsonObject();
                card.addProperty("scorecard_band", account.scorecardBand);
                card.addProperty("last_updated", isoDate(account.scorecardUpdated));
                return new Reply(200, card);
            }
        }
        return error(404, "no scorecard for " + query);
    }

    /** The notification opt-outs the account's driver has made (POST /notification_opt_outs), oldest first. */
    public synchronized List<JsonObject> notificationOptOuts(String email) {
        return new ArrayList<>(optOuts.getOrDefault(accountsByEmail.get(email).profileId, new ArrayList<>()));
    }

    /** An opt-out the driver makes from elsewhere (another phone, the web), through the same path as the app's. */
    public synchronized JsonObject optOut(String email, String type, String category) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("category", category);
        return addOptOut(accountsByEmail.get(email).profileId, body).body.getAsJsonObject();
    }

    private Reply payoutsOf(int profileId) {
        JsonArray list = new JsonArray();
        payouts.getOrDefault(profileId, new ArrayList<>()).forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("payment_transactions", list);
        return new Reply(200, reply);
    }

    private Reply notificationOptOuts(int profileId) {
        JsonArray list = new JsonArray();
        for (JsonObject optOut : optOuts.getOrDefault(profileId, new ArrayList<>())) {
            list.add(optOut);
        }
        JsonObject reply = new JsonObject();
        reply.add("notification_opt_outs", list);
        return new Reply(200, reply);
    }

    private Reply addOptOut(int profileId, JsonObject body) {
        JsonObject optOut = new JsonObject();
        optOut.addProperty("id", ids.incrementAndGet());
        optOut.add("type", body.has("type") ? body.get("type") : JsonNull.INSTANCE);
        optOut.add("category", body.has("category") ? body.get("category") : JsonNull.INSTANCE);
        for (JsonObject other : optOuts.getOrDefault(profileId, new ArrayList<>())) {
            if (other.get("type").equals(optOut.get("type")) && other.get("category").equals(optOut.get("category"))) {
                return error(422, "already opted out");
            }
        }
        optOuts.computeIfAbsent(profileId, k -> new ArrayList<>()).add(optOut);
        return new Reply(201, optOut);
    }

    private Reply removeOptOut(int profileId, String id) {
        boolean removed = optOuts.getOrDefault(profileId, new ArrayList<>())
                .removeIf(o -> o.get("id").getAsString().equals(id));
        return removed ? new Reply(204, null) : error(404, "opt-out " + id + " not found");
    }

    private Reply registerDevice(Integer profileId, JsonObject body) {
        if (profileId == null) {
            for (Account account : accountsByEmail.values()) {
                if (requestDeviceUid != null && !requestDeviceUid.isEmpty() && requestDeviceUid.equals(account.deviceUid)) {
                    profileId = account.profileId;
                }
            }
        }
        JsonObject device = body.deepCopy();
        device.addProperty("device_uid", requestDeviceUid);
        device.add("profile_id", profileId == null ? JsonNull.INSTANCE : gson.toJsonTree(profileId));
        deviceRegistrations.add(device);
        if (profileId != null) {
            devices.computeIfAbsent(profileId, k -> new ArrayList<>()).add(body);
        }
        return new Reply(201, null);
    }

    /** Adds the event to the gig and answers with all of the gig's events, as the event endpoints do. */
    private Reply addGigEvent(String gigIdText, String type, JsonObject body) {
        int gigId = parseInt(gigIdText);
        if (gigId <= 0) {
            return error(404, "gig " + gigIdText + " not found");
        }
        JsonObject event = new JsonObject();
        event.addProperty("event_type", type);
        event.addProperty("created_at", isoDate(System.currentTimeMillis()));
        event.add("location", body.has("location") ? body.get("location") : JsonNull.INSTANCE);
        JsonArray events = gigEvents.computeIfAbsent(gigId, k -> new JsonArray());
        events.add(event);
        // The gig's own events too, which GET /driver_route and /gigs/details show.
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.getAsJsonArray("events").add(event.deepCopy())));
        JsonObject gig = new JsonObject();
        gig.addProperty("id", gigId);
        gig.add("events", events.deepCopy());
        gig.add("images", new JsonArray());
        gig.addProperty("pickup_notes", "");
        gig.addProperty("dropoff_notes", "");
        JsonObject reply = new JsonObject();
        reply.add("active_gig", gig);
        return new Reply(201, reply);
    }

    /**
     * POST /gigs/events: each event of the body goes to each of its gigs (which the account must have
     * accepted, else 404); the answer holds those gigs with all their events, which GET /gigs/details
     * then shows too.
     */
    private Reply bulkGigEvents(int profileId, JsonObject body) {
        if (gigEventPostsToRefuse > 0) {
            gigEventPostsToRefuse--;
            return error(503, "the server is busy");
        }
        Map<Integer, JsonObject> touched = new LinkedHashMap<>();
        for (JsonElement element : body.has("events") ? body.getAsJsonArray("events") : new JsonArray()) {
            JsonObject sent = element.getAsJsonObject();
            for (JsonElement id : sent.getAsJsonArray("gig_ids")) {
                JsonObject gig = acceptedGigs.getOrDefault(profileId, new ArrayList<>()).stream()
                        .filter(g -> g.get("id").getAsInt() == id.getAsInt()).findFirst().orElse(null);
                if (gig == null) {
                    return error(404, "gig " + id + " not found");
                }
                JsonObject event = new JsonObject();
                event.add("event_type", sent.get("event_type"));
                event.addProperty("created_at", sent.has("occurred_at") ? string(sent, "occurred_at") : isoDate(System.currentTimeMillis()));
                JsonObject location = new JsonObject();
                location.add("latitude", sent.get("latitude"));
                location.add("longitude", sent.get("longitude"));
                event.add("location", location);
                gigEvents.computeIfAbsent(id.getAsInt(), k -> new JsonArray()).add(event);
                gig.getAsJsonArray("events").add(event.deepCopy());
                touched.put(id.getAsInt(), gig);
            }
        }
        JsonArray gigs = new JsonArray();
        for (JsonObject gig : touched.values()) {
            JsonObject active = new JsonObject();
            active.add("id", gig.get("id"));
            active.add("events", gig.get("events").deepCopy());
            active.add("images", gig.get("images").deepCopy());
            active.addProperty("pickup_notes", "");
            active.addProperty("dropoff_notes", "");
            gigs.add(active);
        }
        JsonObject reply = new JsonObject();
        reply.add("gigs", gigs);
        return new Reply(201, reply);
    }

    /** The account's accepted gigs as one route: the pickup stops (one per pickup address, with its gigs), then the delivery stops. */
    private JsonObject driverRoute(int profileId) {
        JsonArray stops = new JsonArray();
        JsonArray consolidationIds = new JsonArray();
        List<JsonObject> gigs = acceptedGigs.getOrDefault(profileId, new ArrayList<>());
        Map<String, JsonObject> pickupStops = new LinkedHashMap<>();
        for (JsonObject gig : gigs) {
            consolidationIds.add(gig.get("consolidation_id"));
            // A gig picked up already has only its delivery stop left.
            if (gig.getAsJsonArray("events").toString().contains("\"pickup_confirmed\"")) continue;
            JsonObject shared = pickupStops.get(gig.get("pickup_location").toString());
            if (shared != null) {
                shared.getAsJsonArray("pickups").add(gig.get("id"));
                continue;
            }
            JsonObject stop = stop(gig, "pickup_location", "pickup_time", "pickups");
            pickupStops.put(gig.get("pickup_location").toString(), stop);
            stops.add(stop);
        }
        for (JsonObject gig : gigs) {
            // A delivered gig has no stop left.
            if (gig.getAsJsonArray("events").toString().contains("\"delivery_confirmed\"")) continue;
            stops.add(stop(gig, "delivery_location", "delivery_deadline", "deliveries"));
        }
        JsonObject route = new JsonObject();
        route.add("route_polyline", JsonNull.INSTANCE);
        route.add("stops", stops);
        route.add("consolidationIds", consolidationIds);
        route.add("batchScans", bagsOf(gigs));
        return route;
    }

    private static JsonObject stop(JsonObject gig, String address, String time, String kind) {
        JsonObject from = gig.getAsJsonObject(address);
        JsonObject location = new JsonObject();
        for (String name : new String[] {"latitude", "longitude", "city", "state", "zip", "friendly_name"}) {
            location.add(name, from.has(name) ? from.get(name) : JsonNull.INSTANCE);
        }
        JsonArray gigIds = new JsonArray();
        gigIds.add(gig.get("id"));
        JsonObject stop = new JsonObject();
        stop.add("arrive_by", gig.get(time));
        stop.add("location", location);
        stop.add("pickups", kind.equals("pickups") ? gigIds : new JsonArray());
        stop.add("deliveries", kind.equals("deliveries") ? gigIds : new JsonArray());
        return stop;
    }

    /**
     * The details of the account's gigs named by ?ids=1,2 ("gigs", by "id"), or the consolidations
     * (one per accepted gig here) named so ("consolidations", by "consolidation_id"); an unknown id
     * answers 404.
     */
    private Reply gigDetails(int profileId, String kind, String idField) {
        String ids = null;
        for (String pair : requestQuery == null ? new String[0] : requestQuery.split("&")) {
            if (pair.startsWith("ids=")) {
                ids = pair.substring(4);
            }
        }
        JsonArray found = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject match = null;
            for (JsonObject gig : acceptedGigs.getOrDefault(profileId, new ArrayList<>())) {
                if (gig.get(idField).getAsString().equals(id.trim())) {
                    match = gig;
                }
            }
            if (match == null) {
                return error(404, kind + " " + id + " not found");
            }
            found.add(kind.equals("gigs") ? match.deepCopy() : consolidation(match));
        }
        JsonObject reply = new JsonObject();
        reply.add(kind, found);
        return new Reply(200, reply);
    }

    private static JsonObject consolidation(JsonObject gig) {
        JsonObject consolidation = new JsonObject();
        consolidation.add("id", gig.get("consolidation_id"));
        for (String name : new String[] {"title", "size", "pickup_time", "delivery_deadline", "sender"}) {
            consolidation.add(name, gig.get(name).deepCopy());
        }
        consolidation.add("offer", gig.get("accepted_offer").deepCopy());
        consolidation.addProperty("bulk_delivery_enabled", false);
        if (gig.has("id_verification_interval_minutes")) {
            consolidation.add("id_verification_interval_minutes", gig.get("id_verification_interval_minutes"));
        }
        // Its gigs (one here), as the consolidation's gig list carries them.
        JsonArray gigs = new JsonArray();
        gigs.add(gig.deepCopy());
        consolidation.add("gigs", gigs);
        return consolidation;
    }

    /**
     * The driver's message goes to the session it names; an empty, unknown or completed session id
     * opens a new session. The chatbot answers with what it read, and asks for a live agent when
     * the message holds the escalation phrase a test set.
     */
    private Reply chatMessage(JsonObject body) {
        String text = string(body, "message");
        if (text == null || text.trim().isEmpty()) {
            return error(422, "message is required");
        }
        String sessionId = string(body, "sessionId");
        ChatSession session = sessionId == null ? null : chatSessions.get(sessionId);
        if (session == null || session.completed) {
            session = new ChatSession();
            chatSessions.put(session.id, session);
        }
        session.messages.add(chatEntry("driver", text));
        int count = 0;
        for (JsonElement message : session.messages) {
            if ("driver".equals(string(message.getAsJsonObject(), "role"))) {
                count++;
            }
        }
        boolean escalate = chatEscalationPhrase != null
                && text.toLowerCase(Locale.ROOT).contains(chatEscalationPhrase.toLowerCase(Locale.ROOT));
        session.escalated |= escalate;
        String answer = "Message " + count + " received: " + text;
        session.messages.add(chatEntry("bot", answer));
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionId", session.id);
        reply.addProperty("message", answer);
        reply.addProperty("escalate", escalate);
        return new Reply(200, reply);
    }

    private Reply completeChat(JsonObject body) {
        ChatSession session = chatSessionOf(body);
        if (session == null) {
            return error(404, "chat session not found");
        }
        session.completed = true;
        return new Reply(204, null);
    }

    private Reply chatFeedback(JsonObject body) {
        ChatSession session = chatSessionOf(body);
        if (session == null) {
            return error(404, "chat session not found");
        }
        session.feedback = body.deepCopy();
        return new Reply(204, null);
    }

    /** Hands the session to a live-agent conversation and sums the chat up from its messages. */
    private Reply chatHandoff(JsonObject body) {
        ChatSession session = chatSessionOf(body);
        String conversationId = string(body, "salesforce_conversation_id");
        if (session == null) {
            return error(404, "chat session not found");
        }
        if (conversationId == null || conversationId.isEmpty()) {
            return error(422, "salesforce_conversation_id is required");
        }
        session.handoffConversationId = conversationId;
        JsonObject reply = new JsonObject();
        String topic = null;
        for (JsonElement message : session.messages) {
            if ("driver".equals(string(message.getAsJsonObject(), "role"))) {
                topic = string(message.getAsJsonObject(), "text");
                break;
            }
        }
        reply.addProperty("topic", topic);
        reply.addProperty("duration", (System.currentTimeMillis() - session.startedAt) / 1000.0);
        reply.addProperty("message_count", session.messages.size());
        for (String name : new String[] {"intent", "language", "workflow", "sentiment"}) {
            reply.add(name, JsonNull.INSTANCE);
        }
        return new Reply(200, reply);
    }

    private ChatSession chatSessionOf(JsonObject body) {
        String sessionId = string(body, "session_id");
        return sessionId == null ? null : chatSessions.get(sessionId);
    }

    private static JsonObject chatEntry(String role, String text) {
        JsonObject entry = new JsonObject();
        entry.addProperty("role", role);
        entry.addProperty("text", text);
        entry.addProperty("sent_at", isoDate(System.currentTimeMillis()));
        return entry;
    }

    /** The profile's instant-pay account, gig and active-day counts, consumer reports and the settings the account holds. */
    private void menuFields(Account account, JsonObject profile) {
        profile.add("preferred_instant_pay_account", account.instantPayAccount == null ? JsonNull.INSTANCE : account.instantPayAccount.deepCopy());
        profile.add("consumer_reports", account.consumerReports == null ? JsonNull.INSTANCE : account.consumerReports.deepCopy());
        java.util.Set<Integer> gigs = new java.util.HashSet<>();
        payouts.getOrDefault(account.profileId, new ArrayList<>()).forEach(p -> gigs.add(p.get("gig_id").getAsInt()));
        profile.addProperty("number_of_gigs_completed", gigs.size());
        profile.addProperty("number_of_days_active", (System.currentTimeMillis() - account.createdAt) / (24L * 60L * 60L * 1000L));
        profile.addProperty("instant_pay_available", account.instantPayAccount != null && !account.instantPayOff);
        if (account.approved) {
            profile.addProperty("status", "active");
            profile.addProperty("can_bid_on_gigs", true);
        }
        JsonObject settings = profile.getAsJsonObject("profile_settings");
        account.settings.entrySet().forEach(e -> { if (settings.has(e.getKey())) settings.add(e.getKey(), e.getValue()); });
    }

    /**
     * The driver enters a debit card on the bank page of the web account (opened with a temporary token):
     * the account's instant-pay account, verified, last changed at updatedAt (millis).
     */
    public synchronized void setUpInstantPay(String email, String accountNumber, long updatedAt) {
        JsonObject account = new JsonObject();
        account.addProperty("id", ids.incrementAndGet());
        account.addProperty("account_number", accountNumber);
        account.addProperty("status", "verified");
        account.addProperty("created_at", isoInstant(updatedAt));
        account.addProperty("updated_at", isoInstant(updatedAt));
        accountsByEmail.get(email).instantPayAccount = account;
    }

    /** The account's driver has passed onboarding: an active driver who can take gigs. */
    public synchronized void approveDriver(String email) {
        accountsByEmail.get(email).approved = true;
    }

    /** Instant pay switched off (or on again) for the account, e.g. while its payments are reviewed. */
    public synchronized void setInstantPayAvailable(String email, boolean available) {
        accountsByEmail.get(email).instantPayOff = !available;
    }

    /** The background-check results the screening service reported for the account ("passed", "pending", ...). */
    public synchronized void setConsumerReports(String email, String criminal, String mvr) {
        JsonObject reports = new JsonObject();
        reports.addProperty("criminal", criminal);
        reports.addProperty("mvr", mvr);
        accountsByEmail.get(email).consumerReports = reports;
    }

    /** A profile setting changed on the account's side (web account pages, support), e.g. "allow_debug". */
    public synchronized void changeSetting(String email, String name, boolean value) {
        accountsByEmail.get(email).settings.addProperty(name, value);
    }

    /** The account is locked for [reason] (a lock reason's serial name, e.g. "inactive"); null unlocks it. */
    public synchronized void lockAccount(String email, String reason) {
        accountsByEmail.get(email).lockReason = reason;
    }

    /** A vehicle the driver registered (category and color by their serial names, e.g. "sedan", "blue"). */
    public synchronized void addVehicle(String email, String category, String color, String make, String model, String year) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("id", ids.incrementAndGet());
        vehicle.addProperty("category", category);
        vehicle.addProperty("color", color);
        vehicle.addProperty("make", make);
        vehicle.addProperty("model", model);
        vehicle.addProperty("year", year);
        accountsByEmail.get(email).vehicles.add(vehicle);
    }

    /** A recipient's or sender's rating of the driver, in stars (1-5). */
    public synchronized void addRating(String email, int stars) {
        accountsByEmail.get(email).ratings.add(stars);
    }

    /** A certification the driver holds (its serial name, e.g. "committed_capacity"). */
    public synchronized void certifyDriver(String email, String certification) {
        accountsByEmail.get(email).certifications.add(certification);
    }

    /** The backend's review of the driver's identity inquiry once the inquiry server completed it: "verified", "failed" or "reattempt". */
    public synchronized void reviewInquiry(String email, String state) {
        accountsByEmail.get(email).inquiryReview = state;
    }

    /** The lock, vehicles, ratings and certifications the account holds, as GET /my_profile gives them. */
    private void accountState(Account account, JsonObject profile) {
        profile.addProperty("locked", account.lockReason != null);
        profile.addProperty("lock_reason", account.lockReason);
        profile.add("vehicles", account.vehicles.deepCopy());
        if (!account.ratings.isEmpty()) {
            profile.addProperty("average_rating", account.ratings.stream().mapToInt(Integer::intValue).average().getAsDouble());
        }
        profile.addProperty("rating_count", account.ratings.size());
        JsonArray certifications = new JsonArray();
        account.certifications.forEach(certifications::add);
        profile.add("certifications", certifications);
    }

    /** GET /my_profile/delivery_certifications_drivers: the certifications the driver holds. */
    private Reply driverCertifications(Account account) {
        JsonArray certs = new JsonArray();
        for (String name : account.certifications) {
            JsonObject cert = new JsonObject();
            cert.addProperty("name", name);
            cert.add("description", JsonNull.INSTANCE);
            certs.add(cert);
        }
        JsonObject reply = new JsonObject();
        reply.add("delivery_certifications_drivers", certs);
        return new Reply(200, reply);
    }

    /** The temporary tokens POST /user/sso issued, in order. */
    public synchronized List<String> ssoTokens() {
        return new ArrayList<>(ssoTokens);
    }

    /**
     * Cash-out: every payment available (initialized) goes out to the instant-pay account (submitted, with
     * the payout's id), less the fee, which is booked as a payment of its own.
     */
    private Reply instantPayment(int profileId) {
        Account account = accountById(profileId);
        if (account.instantPayAccount == null || account.instantPayOff) {
            return error(422, "instant pay not available");
        }
        List<JsonObject> list = payouts.getOrDefault(profileId, new ArrayList<>());
        double amount = 0;
        String payoutId = UUID.randomUUID().toString();
        for (JsonObject p : list) {
            if (p.get("status").getAsString().equals("initialized")) {
                amount += p.get("amount").getAsDouble();
                p.addProperty("status", "submitted");
                p.addProperty("payout_id", payoutId);
            }
        }
        if (amount <= 0) {
            return error(422, "nothing available to cash out");
        }
        JsonObject fee = new JsonObject();
        fee.addProperty("id", ids.incrementAndGet());
        fee.addProperty("gig_id", 0);
        fee.addProperty("payout_id", payoutId);
        fee.addProperty("category", "instant_pay_fee");
        fee.addProperty("status", "submitted");
        fee.addProperty("amount", -1.0);
        list.add(0, fee);
        JsonObject payment = new JsonObject();
        payment.addProperty("id", payoutId);
        payment.addProperty("amount", amount - 1.0);
        payment.addProperty("account_number", account.instantPayAccount.get("account_number").getAsString());
        instantPayments.add(payment);
        return new Reply(201, payment);
    }

    /** The cash-outs made (POST /instant_payments): id, amount paid out, account number. */
    public synchronized List<JsonObject> instantPayments() {
        return new ArrayList<>(instantPayments);
    }

    private static String isoInstant(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private Reply sso(int profileId) {
        // At most 5 temporary tokens per account a minute; more are refused as too many requests.
        long now = System.currentTimeMillis();
        List<Long> issued = ssoIssued.computeIfAbsent(profileId, k -> new ArrayList<>());
        issued.removeIf(t -> t < now - 60_000L);
        if (issued.size() >= 5) {
            return error(429, "too many temporary tokens");
        }
        issued.add(now);
        String token = UUID.randomUUID().toString();
        // A temporary token works like an access token of the same account for a short time.
        accessTokens.put(token, new Token(profileId, System.currentTimeMillis() + 5L * 60L * 1000L));
        ssoTokens.add(token);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        return new Reply(200, reply);
    }

    private Integer profileOf(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || t.validUntil < System.currentTimeMillis()) {
            return null;
        }
        return t.profileId;
    }

    private Account accountById(int profileId) {
        for (Account account : accountsByEmail.values()) {
            if (account.profileId == profileId) {
                return account;
            }
        }
        throw new IllegalStateException("token of unknown profile " + profileId);
    }

    private static String bearer(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("Access-Token");
        if (token == null) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                token = auth.substring("Bearer ".length());
            }
        }
        return token;
    }

    private Reply error(int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", message);
        return new Reply(status, reply);
    }

    private static JsonObject parseObject(String text) {
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    // ---- Camera steps at a stop: recipient ID checks, expense receipts ----
    private final Map<Integer, JsonObject> driversLicenses = new LinkedHashMap<>();
    private final List<JsonObject> expenses = new ArrayList<>();

    /** The gig's recipient must show the ID of someone 18 or older (its over_18_required delivery option). */
    public synchronized void requireRecipientOver18(int gigId) {
        JsonObject option = new JsonObject();
        option.addProperty("name", "over_18_required");
        option.addProperty("value", "true");
        option.addProperty("type", "boolean");
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.getAsJsonArray("delivery_options").add(option.deepCopy())));
    }

    /** The gig's sender pays back the driver's expenses (the sender's expenses_enabled). */
    public synchronized void enableExpenses(int gigId) {
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.getAsJsonObject("sender").addProperty("expenses_enabled", true)));
    }

    /**
     * The driver's licence the account's sign-up checked: GET /my_profile gives its number, state and the
     * number's SHA-256 (Base64) as hashed_number.
     */
    public synchronized void setDriversLicense(String email, String number, String state) {
        JsonObject license = new JsonObject();
        license.addProperty("number", number);
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256").digest(number.getBytes(StandardCharsets.UTF_8));
            license.addProperty("hashed_number", java.util.Base64.getEncoder().encodeToString(hash));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        license.addProperty("state", state);
        license.add("expiration_date", JsonNull.INSTANCE);
        driversLicenses.put(accountsByEmail.get(email).profileId, license);
    }

    /** The expense receipts the drivers sent (PUT /gigs/{id}/images/expense: gig, image, amount, source, place), in order. */
    public synchronized List<JsonObject> expenses() {
        return new ArrayList<>(expenses);
    }

    private Reply stopCamera(String method, String path, int profileId, JsonObject body) {
        String[] parts = path.split("/");
        if (method.equals("PUT") && parts.length == 5 && parts[1].equals("gigs") && parts[3].equals("images") && parts[4].equals("expense")) {
            boolean own = acceptedGigs.getOrDefault(profileId, new ArrayList<>()).stream().anyMatch(g -> g.get("id").getAsString().equals(parts[2]));
            if (!own) return error(404, "gig " + parts[2] + " not found");
            if (body == null || string(body, "image") == null || string(body, "amount") == null) return error(422, "image and amount are required");
            JsonObject expense = body.deepCopy();
            expense.addProperty("gig_id", Integer.parseInt(parts[2]));
            expenses.add(expense);
            return new Reply(204, null);
        }
        return null;
    }

    // ---- Scheduling service: blocks assigned to a driver, started on arrival, ended early ----
    private final Map<Integer, List<JsonObject>> assignedBlocks = new LinkedHashMap<>();
    private final List<JsonObject> endedBlocks = new ArrayList<>();

    /**
     * Assigns the account a block at the depot [depot] (its address in the fields of the app's Address: street,
     * city, state, zip, latitude, longitude; a zone of about 500 m around it) that may be started from
     * [arriveMillis] and runs from [startMillis] to [endMillis]; [started] when the driver has already started
     * it. Gives the block's id.
     */
    public synchronized int assignBlock(int profileId, String depot, JsonObject depotAddress,
                                        long arriveMillis, long startMillis, long endMillis, boolean started) {
        double lat = depotAddress.get("latitude").getAsDouble();
        double lng = depotAddress.get("longitude").getAsDouble();
        int id = ids.incrementAndGet();
        JsonObject address = new JsonObject();
        address.add("street_line_1", depotAddress.get("street"));
        address.add("city", depotAddress.get("city"));
        address.add("state", depotAddress.get("state"));
        address.add("zipcode", depotAddress.get("zip"));
        JsonObject pickup = new JsonObject();
        pickup.addProperty("name", depot);
        pickup.add("address", address);
        pickup.addProperty("id", id);
        pickup.addProperty("latitude", lat);
        pickup.addProperty("longitude", lng);
        pickup.addProperty("pickup_radius_feet", 300);
        pickup.addProperty("pickup_radius_meters", 90);
        JsonArray boundary = new JsonArray();
        double d = 0.005;
        for (double[] corner : new double[][] {{lat - d, lng - d}, {lat - d, lng + d}, {lat + d, lng + d}, {lat + d, lng - d}}) {
            JsonArray point = new JsonArray();
            point.add(corner[0]);
            point.add(corner[1]);
            boundary.add(point);
        }
        JsonObject zone = new JsonObject();
        zone.addProperty("name", depot + " zone");
        zone.addProperty("latitude", lat);
        zone.addProperty("longitude", lng);
        zone.add("boundary", boundary);
        zone.add("pickup_locations", new JsonArray());
        JsonObject schedule = new JsonObject();
        schedule.addProperty("start", isoDate(startMillis));
        schedule.addProperty("end", isoDate(endMillis));
        JsonObject block = new JsonObject();
        block.add("pickup_location", pickup);
        block.add("zone", zone);
        block.addProperty("swipe_to_arrive_time", isoDate(arriveMillis));
        block.addProperty("end_block_early_minutes", 0);
        block.addProperty("time_block_id", id);
        block.add("time_block_scheduled", schedule);
        block.addProperty("payout", "90.00");
        block.addProperty("depot_name", depot);
        block.add("events", new JsonArray());
        block.addProperty("depot_use_auto_dispatch", true);
        block.addProperty("ask_driver_to_continue_minutes", 15);
        if (started) addBlockEvent(block, "block_started");
        assignedBlocks.computeIfAbsent(profileId, k -> new ArrayList<>()).add(block);
        return id;
    }

    /** The account signed in on the phone [deviceUid] (as POST /session with its device_uid ties them). */
    public synchronized void signInDevice(int profileId, String deviceUid) {
        accountById(profileId).deviceUid = deviceUid;
    }

    /** The blocks the account holds now, with their events. */
    public synchronized List<JsonObject> assignedBlocks(int profileId) {
        List<JsonObject> copy = new ArrayList<>();
        assignedBlocks.getOrDefault(profileId, new ArrayList<>()).forEach(b -> copy.add(b.deepCopy()));
        return copy;
    }

    /** The bodies of POST /driver/end_commitment the scheduling service took (the blocks ended early). */
    public synchronized List<JsonObject> endedBlocks() {
        return new ArrayList<>(endedBlocks);
    }

    private static void addBlockEvent(JsonObject block, String type) {
        JsonObject event = new JsonObject();
        event.addProperty("event_type", type);
        event.addProperty("timestamp", isoDate(System.currentTimeMillis()));
        block.getAsJsonArray("events").add(event);
    }

    /**
     * GET /driver/assigned_blocks, POST /driver/arrived (starts the block: a block_started event) and
     * POST /driver/end_commitment (the block ends early and is no longer assigned), for the account whose
     * device (Device-UID) signed in or registered.
     */
    private Reply scheduling(String method, String path, JsonObject body) {
        Integer profileId = null;
        for (Account account : accountsByEmail.values()) {
            if (requestDeviceUid != null && requestDeviceUid.equals(account.deviceUid)) profileId = account.profileId;
        }
        for (JsonObject device : deviceRegistrations) {
            if (requestDeviceUid != null && requestDeviceUid.equals(string(device, "device_uid")) && device.get("profile_id").isJsonPrimitive()) {
                profileId = device.get("profile_id").getAsInt();
            }
        }
        if (profileId == null) return error(401, "device not signed in");
        List<JsonObject> blocks = assignedBlocks.computeIfAbsent(profileId, k -> new ArrayList<>());
        if (method.equals("GET") && path.equals("/driver/assigned_blocks")) {
            JsonArray list = new JsonArray();
            blocks.forEach(b -> list.add(b.deepCopy()));
            return new Reply(200, list);
        }
        int blockId = body.has("time_block_id") ? body.get("time_block_id").getAsInt() : -1;
        JsonObject block = blocks.stream().filter(b -> b.get("time_block_id").getAsInt() == blockId).findFirst().orElse(null);
        if (block == null) return method.equals("POST") ? error(404, "block " + blockId + " not assigned") : null;
        if (method.equals("POST") && path.equals("/driver/arrived")) {
            addBlockEvent(block, "block_started");
            return new Reply(204, null);
        }
        if (method.equals("POST") && path.equals("/driver/end_commitment")) {
            blocks.remove(block);
            endedBlocks.add(body.deepCopy());
            return new Reply(204, null);
        }
        return null;
    }

    /** The form the app parses (DateUtils2): yyyy-MM-dd'T'HH:mm:ss.SSSZ. */
    static String isoDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String hmacHex(String key, byte[] data) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data)) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String httpDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(millis));
    }

    /** The driver must photograph the gig's package at its pickup (its pickup_photo_required flag). */
    public synchronized void requirePickupPhoto(int gigId) {
        acceptedGigs.values().forEach(gigs -> gigs.stream().filter(g -> g.get("id").getAsInt() == gigId)
                .forEach(g -> g.addProperty("pickup_photo_required", true)));
    }
}
