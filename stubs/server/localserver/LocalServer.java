/*
 * Stands in for the two servers the app talks to, neither of which can be had here:
 *  - the app's own backend at http://127.0.0.1:<port>/ (every HerokuService path, the three secured/...
 *    paths of StripeService, the sign-in page `auth` that hands back the credentials, `terms`, the flag
 *    images and the payment-request pages `invoice/{uuid}`);
 *  - the payment provider's REST API (Stripe) at http://127.0.0.1:<port>/v1/ (the other StripeService
 *    paths and the paths the SDK stand-ins in stubs/sdk call), in Stripe's public JSON shapes.
 * One in-memory State (State.java); each answer is computed from it and the request. Credentials, paths
 * and shapes follow the shared contract. Countries, states and currencies come from localserver/data.json.
 */
package localserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import localserver.State.*;

/**
 * Only the Authorization and Content-Type request headers are read, so Stripe's Idempotency-Key,
 * Stripe-Account and Stripe-Version headers change nothing here: a retried create makes a second
 * object, and each answer has one fixed shape.
 */
public final class LocalServer {

    /** Provider objects go out with Stripe's snake_case names; nulls are sent, as Stripe does. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).serializeNulls().create();

    // test card numbers (contract)
    static final String DECLINED_CARD = "4000000000000002";
    /**
     * Only this number and DECLINED_CARD behave specially. Stripe's other test numbers, such as
     * its insufficient-funds, CVC-failure or debit cards, succeed here as credit cards with a
     * passing CVC check.
     */
    static final String AUTHENTICATION_CARD = "4000002500003155";
    static final long DAY = 86400;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final State state = new State();
    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final byte[] jwtKey = new byte[32];

    private LocalServer(HttpServer http, ExecutorService pool, JsonObject data) {
        this.http = http;
        this.pool = pool;
        this.data = data;
        RANDOM.nextBytes(jwtKey);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static LocalServer start(int port) {
        JsonObject data;
        HttpServer http;
        try (InputStream in = LocalServer.class.getResourceAsStream("/localserver/data.json")) {
            if (in == null) throw new IOException("localserver/data.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "localserver");
            t.setDaemon(true);
            return t;
        });
        LocalServer server = new LocalServer(http, pool, data);
        http.createContext("/", server::handle);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What charge.url.backend is set to. */
    public String backendUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** What charge.url.stripe is set to. */
    public String stripeUrl() {
        return backendUrl() + "v1/";
    }

    /** The in-memory state; tests read it and set its settings (nfcEnabled). */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        LocalServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("backend  (charge.url.backend): " + server.backendUrl());
        System.out.println("provider (charge.url.stripe):  " + server.stripeUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    static final class Req {
        String method, path, token;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        JsonObject json = new JsonObject();

        String p(String key) {
            List<String> v = params.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> all(String key) {
            return params.getOrDefault(key, List.of());
        }

        String j(String key) {
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** An error answer: Stripe's {"error":{...}} on /v1/, {"error":"..."} on the backend. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;
        final JsonObject extra = new JsonObject();

        Fail(int status, String message, String code) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    record Resp(int status, String type, byte[] body, String location) {
    }

    static Resp json(int status, JsonElement body) {
        return new Resp(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8), null);
    }

    static Resp json(JsonElement body) {
        return json(200, body);
    }

    static Resp html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
        return new Resp(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    private void handle(HttpExchange ex) throws IOException {
        boolean provider = ex.getRequestURI().getPath().startsWith("/v1/");
        Resp r;
        try {
            Req q = read(ex);
            synchronized (state) {
                r = provider ? provider(q) : backend(q);
            }
        } catch (Fail f) {
            JsonObject body = new JsonObject();
            if (provider) {
                JsonObject e = new JsonObject();
                e.addProperty("message", f.getMessage());
                e.addProperty("type", f.status == 402 ? "card_error" : "invalid_request_error");
                if (f.code != null) e.addProperty("code", f.code);
                f.extra.entrySet().forEach(x -> e.add(x.getKey(), x.getValue()));
                body.add("error", e);
            } else {
                body.addProperty("error", f.getMessage());
            }
            r = json(f.status, body);
        } catch (RuntimeException e) {
            JsonObject body = new JsonObject();
            body.addProperty("error", "Internal error: " + e);
            r = json(500, body);
        }
        try {
            if (r.location() != null) ex.getResponseHeaders().set("Location", r.location());
            ex.getResponseHeaders().set("Content-Type", r.type());
            ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
            if (r.body().length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(r.body());
                }
            }
        } finally {
            ex.close();
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.path = ex.getRequestURI().getPath().substring(1);
        parseForm(ex.getRequestURI().getRawQuery(), q.params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        // Stripe's v1 API takes form-encoded parameters. Here a JSON body is accepted on /v1/
        // paths too, but it only fills q.json, which the provider handlers never read, so such a
        // call acts as if it sent no parameters.
        if (type.contains("json") || body.trim().startsWith("{")) {
            if (!body.isBlank()) {
                try {
                    q.json = JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "Invalid JSON body", null);
                }
            }
        } else {
            parseForm(body, q.params);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) q.token = auth.substring(7).trim();
        return q;
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    /** The path variables when the request is `method pattern` ({name} matches one segment), else null. */
    private static Map<String, String> at(Req q, String method, String pattern) {
        if (!q.method.equals(method)) return null;
        String[] a = pattern.split("/"), b = q.path.split("/", -1);
        if (a.length != b.length) return null;
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < a.length; i++) {
            if (a[i].startsWith("{")) {
                if (b[i].isEmpty()) return null;
                vars.put(a[i].substring(1, a[i].length() - 1), b[i]);
            } else if (!a[i].equals(b[i])) {
                return null;
            }
        }
        return vars;
    }

    // ---------------------------------------------------------------- provider API (/v1/)

    private Resp provider(Req q) {
        String p = q.path.substring(3);
        // the SDK stand-ins call these with the publishable key or a Terminal connection token
        boolean sdk = p.startsWith("payment_methods") || p.startsWith("payment_intents") || p.startsWith("setup_intents");
        Merchant m = state.merchants.stream().filter(x -> q.token != null && (q.token.equals(x.accessToken)
                || sdk && (q.token.equals(x.pk) || x.connectionTokens.contains(q.token)))).findFirst().orElse(null);
        if (m == null) throw new Fail(401, "Invalid API Key provided", null);
        boolean publishable = q.token.equals(m.pk);
        Map<String, String> v;

        if (at(q, "GET", "v1/account") != null) return json(account(m, true));
        if (at(q, "GET", "v1/balance") != null) return json(balance(m));
        if (at(q, "GET", "v1/charges") != null) return json(page(q, m.charges, GSON::toJsonTree, "/v1/charges"));
        if ((v = at(q, "POST", "v1/charges/{id}")) != null) return json(updateCharge(m, get(m.charges, v.get("id"), "charge"), q));
        if (at(q, "POST", "v1/refunds") != null) return json(GSON.toJsonTree(refund(m, q)));

        if (at(q, "GET", "v1/customers") != null) {
            boolean pm = expands(q, "invoice_settings.default_payment_method");
            return json(page(q, m.customers, c -> customerJson(m, c, pm), "/v1/customers"));
        }
        if ((v = at(q, "POST", "v1/customers/{id}")) != null) {
            Customer c = updateCustomer(m, get(m.customers, v.get("id"), "customer"), q);
            return json(customerJson(m, c, expands(q, "invoice_settings.default_payment_method")));
        }
        if ((v = at(q, "DELETE", "v1/customers/{id}")) != null) return json(deleteCustomer(m, get(m.customers, v.get("id"), "customer")));

        if (at(q, "GET", "v1/terminal/locations") != null) return json(page(q, m.locations, GSON::toJsonTree, "/v1/terminal/locations"));
        if (at(q, "POST", "v1/terminal/locations") != null) return json(GSON.toJsonTree(createLocation(m, q)));

        if (at(q, "GET", "v1/payouts") != null) {
            boolean bank = expands(q, "destination");
            return json(page(q, m.payouts, po -> {
                JsonObject o = GSON.toJsonTree(po).getAsJsonObject();
                if (bank && m.bankAccount != null && m.bankAccount.id.equals(po.destination)) o.add("destination", GSON.toJsonTree(m.bankAccount));
                return o;
            }, "/v1/payouts"));
        }

        if (at(q, "GET", "v1/plans") != null) return json(page(q, m.plans, GSON::toJsonTree, "/v1/plans"));
        if (at(q, "POST", "v1/plans") != null) return json(GSON.toJsonTree(createPlan(m, q)));
        if ((v = at(q, "DELETE", "v1/plans/{id}")) != null) {
            Plan plan = get(m.plans, v.get("id"), "plan");
            m.plans.remove(plan);
            return json(deleted(plan));
        }

        if (at(q, "GET", "v1/subscriptions") != null) {
            String status = q.p("status");
            List<Subscription> subs = new ArrayList<>();
            for (Subscription s : m.subscriptions) {
                if (status == null ? !"canceled".equals(s.status) : "all".equals(status) || status.equals(s.status)) subs.add(s);
            }
            return json(page(q, subs, GSON::toJsonTree, "/v1/subscriptions"));
        }
        if (at(q, "POST", "v1/subscriptions") != null) {
            Customer c = get(m.customers, need(q.p("customer"), "customer"), "customer");
            String planId = first(q.p("plan"), q.p("items[0][plan]"), q.p("items[0][price]"));
            Plan plan = get(m.plans, need(planId, "items[0][plan]"), "plan");
            String quantity = first(q.p("quantity"), q.p("items[0][quantity]"));
            return json(GSON.toJsonTree(subscribe(m, c, plan, quantity == null ? 1 : (int) lng(quantity, "quantity"))));
        }
        if ((v = at(q, "DELETE", "v1/subscriptions/{id}")) != null) {
            Subscription s = get(m.subscriptions, v.get("id"), "subscription");
            if ("canceled".equals(s.status)) throw new Fail(400, "This subscription is already canceled.", "subscription_canceled");
            cancelSubscription(s);
            return json(GSON.toJsonTree(s));
        }

        // payment methods, payment intents and setup intents (the app and the SDK stand-ins)
        if (at(q, "POST", "v1/payment_methods") != null) return json(GSON.toJsonTree(newPaymentMethod(m, q, "")));
        if ((v = at(q, "GET", "v1/payment_methods/{id}")) != null) return json(GSON.toJsonTree(get(m.paymentMethods, v.get("id"), "PaymentMethod")));

        if (at(q, "POST", "v1/payment_intents") != null) {
            List<String> types = new ArrayList<>(q.all("payment_method_types[]"));
            for (int i = 0; q.p("payment_method_types[" + i + "]") != null; i++) types.add(q.p("payment_method_types[" + i + "]"));
            PaymentIntent pi = newIntent(m, lng(q.p("amount"), "amount"), need(q.p("currency"), "currency"), q.p("capture_method"), types);
            updateIntent(m, pi, q);
            if ("true".equals(q.p("confirm"))) confirm(m, pi, null);
            return json(GSON.toJsonTree(pi));
        }
        if ((v = at(q, "GET", "v1/payment_intents/{id}")) != null) return json(GSON.toJsonTree(intent(m, q, v.get("id"), publishable)));
        if ((v = at(q, "POST", "v1/payment_intents/{id}")) != null) {
            PaymentIntent pi = intent(m, q, v.get("id"), publishable);
            updateIntent(m, pi, q);
            return json(GSON.toJsonTree(pi));
        }
        if ((v = at(q, "POST", "v1/payment_intents/{id}/confirm")) != null) {
            PaymentIntent pi = intent(m, q, v.get("id"), publishable);
            PaymentMethod pm = q.p("payment_method") != null ? get(m.paymentMethods, q.p("payment_method"), "PaymentMethod")
                    : q.p("payment_method_data[type]") != null ? newPaymentMethod(m, q, "payment_method_data") : null;
            if (q.p("receipt_email") != null) pi.receiptEmail = q.p("receipt_email");
            confirm(m, pi, pm);
            return json(GSON.toJsonTree(pi));
        }
        if ((v = at(q, "POST", "v1/payment_intents/{id}/capture")) != null) {
            PaymentIntent pi = intent(m, q, v.get("id"), publishable);
            capture(m, pi, q.p("amount_to_capture") == null ? null : lng(q.p("amount_to_capture"), "amount_to_capture"));
            return json(GSON.toJsonTree(pi));
        }
        if ((v = at(q, "POST", "v1/payment_intents/{id}/cancel")) != null) {
            PaymentIntent pi = intent(m, q, v.get("id"), publishable);
            cancel(m, pi, q.p("cancellation_reason"));
            return json(GSON.toJsonTree(pi));
        }
        if ((v = at(q, "POST", "v1/setup_intents/{id}/confirm")) != null) {
            SetupIntent si = confirmSetup(m, q, v.get("id"), publishable);
            JsonObject o = GSON.toJsonTree(si).getAsJsonObject();
            if (expands(q, "payment_method")) o.add("payment_method", GSON.toJsonTree(get(m.paymentMethods, si.paymentMethod, "PaymentMethod")));
            return json(o);
        }

        throw new Fail(404, "Unrecognized request URL (" + q.method + ": /" + q.path + ").", null);
    }

    private JsonObject account(Merchant m, boolean provider) {
        JsonObject a = new JsonObject();
        if (provider) {
            a.addProperty("id", m.accountId);
            a.addProperty("object", "account");
            JsonObject profile = new JsonObject();
            profile.addProperty("name", m.name);
            profile.addProperty("support_email", m.email);
            profile.addProperty("support_phone", m.phone);
            a.add("business_profile", profile);
            a.addProperty("charges_enabled", true);
            a.addProperty("payouts_enabled", true);
            a.addProperty("details_submitted", true);
            a.addProperty("type", "standard");
        }
        // the fields of the app's dto.Account (the sign-in callback sends the same ones)
        a.addProperty("name", m.name);
        a.addProperty("pk", m.pk);
        a.addProperty("accessToken", m.accessToken);
        a.addProperty("accountId", m.accountId);
        a.addProperty("email", m.email);
        a.addProperty("default_currency", provider ? m.defaultCurrency : m.defaultCurrency.toUpperCase());
        if (m.address == null) {
            a.add("company", JsonNull.INSTANCE);
        } else {
            JsonObject company = new JsonObject();
            company.add("address", GSON.toJsonTree(m.address));
            company.addProperty("phone", m.phone);
            a.add("company", company);
        }
        a.addProperty("country", m.country);
        a.addProperty("default_account_holder_name", m.holderName);
        return a;
    }

    /** Captured charges less refunds are pending for two days, then available; payouts come out of available. */
    private JsonObject balance(Merchant m) {
        Map<String, long[]> sums = new TreeMap<>();
        sums.put(m.defaultCurrency, new long[2]);
        sums.get(m.defaultCurrency)[0] += m.openingBalance;
        long settled = now() - 2 * DAY;
        for (Charge c : m.charges) {
            // No processing fee is taken: each captured charge counts in full. It moves from
            // pending to available after a fixed two days, where Stripe's delay follows the
            // account's country and payout schedule.
            if (c.captured) sums.computeIfAbsent(c.currency, k -> new long[2])[c.created < settled ? 0 : 1] += c.amountCaptured - (c.amountRefunded - c.released);
        }
        for (Payout p : m.payouts) sums.computeIfAbsent(p.currency, k -> new long[2])[0] -= p.amount;
        JsonObject b = new JsonObject();
        b.addProperty("object", "balance");
        JsonArray available = new JsonArray(), pending = new JsonArray();
        sums.forEach((currency, s) -> {
            available.add(fund(s[0], currency));
            pending.add(fund(s[1], currency));
        });
        b.add("available", available);
        b.add("pending", pending);
        b.addProperty("livemode", false);
        return b;
    }

    private static JsonObject fund(long amount, String currency) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        o.addProperty("currency", currency);
        JsonObject sources = new JsonObject();
        sources.addProperty("card", amount);
        o.add("source_types", sources);
        return o;
    }

    /** A list page, newest first, `limit` long, after `starting_after` (Stripe's cursor paging). */
    private static <T extends Obj> JsonObject page(Req q, List<T> oldestFirst, Function<T, JsonElement> toJson, String url) {
        List<T> all = new ArrayList<>(oldestFirst);
        Collections.reverse(all);
        long limit = q.p("limit") == null ? 10 : lng(q.p("limit"), "limit");
        if (limit < 1 || limit > 100) throw new Fail(400, "Invalid limit: must be between 1 and 100", "parameter_invalid_integer");
        int from = 0;
        // Only starting_after moves the page. Stripe's ending_before and list filters such as
        // customer or created on charges are not read, so a list holds all of the merchant's
        // objects of that kind.
        String after = q.p("starting_after");
        if (after != null) {
            while (from < all.size() && !all.get(from).id.equals(after)) from++;
            if (from == all.size()) throw new Fail(400, "No such object: '" + after + "'", "resource_missing");
            from++;
        }
        int to = (int) Math.min(all.size(), from + limit);
        JsonArray d = new JsonArray();
        for (T o : all.subList(from, to)) d.add(toJson.apply(o));
        JsonObject list = new JsonObject();
        list.addProperty("object", "list");
        list.add("data", d);
        list.addProperty("has_more", to < all.size());
        list.addProperty("url", url);
        return list;
    }

    /**
     * Only the fields the callers pass are ever expanded, and any other expand[] entry is ignored.
     * Stripe expands it, or answers 400 for a field that cannot be expanded.
     */
    private static boolean expands(Req q, String field) {
        for (String e : q.all("expand[]")) if (e.equals(field) || e.equals("data." + field)) return true;
        return false;
    }

    private static <T extends Obj> T get(List<T> list, String id, String what) {
        if (id != null) for (T o : list) if (o.id.equals(id)) return o;
        throw new Fail(404, "No such " + what + ": '" + id + "'", "resource_missing");
    }

    private static JsonObject deleted(Obj o) {
        JsonObject d = new JsonObject();
        d.addProperty("id", o.id);
        d.addProperty("object", o.object);
        d.addProperty("deleted", true);
        return d;
    }

    private JsonObject updateCharge(Merchant m, Charge c, Req q) {
        String email = q.p("receipt_email");
        if (email != null) {
            // sends the receipt: the address is recorded on the charge and in the receipts sent
            c.receiptEmail = email(email);
            if (c.receiptNumber == null) c.receiptNumber = String.format("%04d-%04d", 1000 + m.receipts.size(), RANDOM.nextInt(10000));
            Receipt r = new Receipt();
            r.charge = c.id;
            r.email = c.receiptEmail;
            r.sent = now();
            m.receipts.add(r);
        }
        if (q.p("description") != null) c.description = q.p("description");
        metadata(q, "", c.metadata);
        return GSON.toJsonTree(c).getAsJsonObject();
    }

    private Refund refund(Merchant m, Req q) {
        Charge c;
        if (q.p("charge") != null) {
            c = get(m.charges, q.p("charge"), "charge");
        } else {
            PaymentIntent pi = get(m.paymentIntents, need(q.p("payment_intent"), "charge"), "payment_intent");
            c = pi.latestCharge == null ? null : m.find(m.charges, pi.latestCharge);
            if (c == null) throw new Fail(400, "This PaymentIntent does not have a successful charge to refund.", "charge_not_refundable");
        }
        if (!c.paid) throw new Fail(400, "Charge " + c.id + " has not succeeded, so it cannot be refunded.", "charge_not_refundable");
        long left = c.amount - c.amountRefunded;
        if (left == 0) throw new Fail(400, "Charge " + c.id + " has already been refunded.", "charge_already_refunded");
        long amount = q.p("amount") == null ? left : lng(q.p("amount"), "amount");
        if (amount <= 0) throw new Fail(400, "Invalid positive integer", "parameter_invalid_integer");
        if (amount > left) {
            throw new Fail(400, "Refund amount (" + major(amount, c.currency) + " " + c.currency + ") is greater than unrefunded amount on charge ("
                    + major(left, c.currency) + " " + c.currency + ")", "amount_too_large");
        }
        if (!c.captured) {
            // refunding an authorization releases it, whole
            if (amount != left) throw new Fail(400, "You cannot partially refund an uncaptured charge. Capture a smaller amount instead.", "charge_not_refundable");
            return cancel(m, get(m.paymentIntents, c.paymentIntent, "payment_intent"), q.p("reason"));
        }
        return addRefund(m, c, amount, q.p("reason"));
    }

    /**
     * reason is stored as given, where Stripe accepts only duplicate, fraudulent or
     * requested_by_customer.
     */
    private Refund addRefund(Merchant m, Charge c, long amount, String reason) {
        Refund r = new Refund();
        r.id = id("re");
        r.amount = amount;
        r.charge = c.id;
        r.created = now();
        r.currency = c.currency;
        r.paymentIntent = c.paymentIntent;
        r.reason = reason;
        c.refunds.data.add(0, r);
        c.refunds.totalCount++;
        c.amountRefunded += amount;
        c.refunded = c.amountRefunded >= c.amount;
        m.refunds.add(r);
        return r;
    }

    private JsonObject customerJson(Merchant m, Customer c, boolean expandPaymentMethod) {
        JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
        PaymentMethod pm = c.invoiceSettings.defaultPaymentMethod == null ? null : m.find(m.paymentMethods, c.invoiceSettings.defaultPaymentMethod);
        if (expandPaymentMethod && pm != null) o.getAsJsonObject("invoice_settings").add("default_payment_method", GSON.toJsonTree(pm));
        return o;
    }

    private Customer newCustomer(Merchant m, String name, String email) {
        Customer c = new Customer();
        c.id = id("cus");
        c.created = now();
        c.name = name;
        c.email = email;
        m.customers.add(c);
        return c;
    }

    private Customer updateCustomer(Merchant m, Customer c, Req q) {
        if (q.p("name") != null) c.name = q.p("name");
        if (q.p("email") != null) c.email = q.p("email").isEmpty() ? null : email(q.p("email"));
        if (q.p("description") != null) c.description = q.p("description");
        if (q.p("phone") != null) c.phone = q.p("phone");
        String pmId = q.p("invoice_settings[default_payment_method]");
        if (pmId != null) {
            PaymentMethod pm = get(m.paymentMethods, pmId, "PaymentMethod");
            if (!c.id.equals(pm.customer)) {
                throw new Fail(400, "The customer does not have a payment method with the ID " + pmId
                        + ". The payment method must be attached to the customer.", "resource_missing");
            }
            c.invoiceSettings.defaultPaymentMethod = pmId;
        }
        metadata(q, "", c.metadata);
        return c;
    }

    private JsonObject deleteCustomer(Merchant m, Customer c) {
        m.customers.remove(c);
        for (Subscription s : m.subscriptions) if (c.id.equals(s.customer) && !"canceled".equals(s.status)) cancelSubscription(s);
        for (PaymentMethod pm : m.paymentMethods) if (c.id.equals(pm.customer)) pm.customer = null;
        return deleted(c);
    }

    private Location createLocation(Merchant m, Req q) {
        Location l = new Location();
        l.id = id("tml");
        l.displayName = need(q.p("display_name"), "display_name");
        l.address.line1 = need(q.p("address[line1]"), "address[line1]");
        l.address.line2 = q.p("address[line2]");
        l.address.city = q.p("address[city]");
        l.address.state = q.p("address[state]");
        l.address.postalCode = q.p("address[postal_code]");
        l.address.country = need(q.p("address[country]"), "address[country]").toUpperCase();
        if (country(l.address.country) == null) throw new Fail(400, "Country '" + l.address.country + "' is not supported.", "parameter_invalid");
        metadata(q, "", l.metadata);
        m.locations.add(l);
        return l;
    }

    private Plan createPlan(Merchant m, Req q) {
        Plan p = new Plan();
        p.id = q.p("id") != null ? q.p("id") : id("plan");
        if (m.find(m.plans, p.id) != null) throw new Fail(400, "Plan already exists.", "resource_already_exists");
        p.amount = lng(q.p("amount"), "amount");
        if (p.amount < 0) throw new Fail(400, "Invalid non-negative integer", "parameter_invalid_integer");
        p.currency = currency(q.p("currency"));
        p.interval = need(q.p("interval"), "interval");
        if (!Set.of("day", "week", "month", "year").contains(p.interval)) throw new Fail(400, "Invalid interval: must be one of day, week, month, or year", "parameter_invalid");
        if (q.p("interval_count") != null) p.intervalCount = (int) lng(q.p("interval_count"), "interval_count");
        if (p.intervalCount < 1) throw new Fail(400, "Invalid interval_count", "parameter_invalid_integer");
        p.name = first(q.p("name"), q.p("product[name]"), q.p("nickname"));
        p.nickname = first(q.p("nickname"), p.name);
        // A given product id is taken without a lookup, and no product object is made for a new
        // one, where Stripe answers resource_missing for an unknown product.
        p.product = q.p("product") != null ? q.p("product") : id("prod");
        if (p.name == null && q.p("product") == null) throw new Fail(400, "Missing required param: product.", "parameter_missing");
        p.created = now();
        metadata(q, "", p.metadata);
        m.plans.add(p);
        return p;
    }

    /** A subscription to the plan; its first period is paid at once with the customer's default card. */
    private Subscription subscribe(Merchant m, Customer c, Plan plan, int quantity) {
        // Stripe bills a subscription through an invoice whose payment intent it confirms. Here no
        // invoice is made, the intent hangs on the subscription, and nothing bills a later period,
        // so currentPeriodEnd passes with no renewal.
        if (quantity < 1) throw new Fail(400, "Invalid positive integer", "parameter_invalid_integer");
        Subscription s = new Subscription();
        s.id = id("sub");
        s.customer = c.id;
        s.plan = plan;
        s.quantity = quantity;
        s.created = s.start = s.billingCycleAnchor = s.currentPeriodStart = now();
        s.currentPeriodEnd = periodEnd(s.currentPeriodStart, plan.interval, plan.intervalCount);
        SubscriptionItem item = new SubscriptionItem();
        item.id = id("si");
        item.created = s.created;
        item.plan = plan;
        item.quantity = quantity;
        item.subscription = s.id;
        s.items.data.add(item);
        s.items.totalCount = 1;
        s.items.url = "/v1/subscription_items?subscription=" + s.id;
        s.status = "active";
        long amount = plan.amount * quantity;
        if (amount > 0) {
            String pmId = c.invoiceSettings.defaultPaymentMethod;
            if (pmId == null) throw new Fail(400, "This customer has no attached payment source or default payment method.", "resource_missing");
            PaymentIntent pi = newIntent(m, amount, plan.currency, "automatic", List.of("card"));
            pi.customer = c.id;
            pi.description = "Subscription creation";
            pi.metadata.put("subscription", s.id);
            s.paymentIntent = pi;
            try {
                confirm(m, pi, m.find(m.paymentMethods, pmId));
            } catch (Fail f) {
                if (f.status != 402) throw f;
            }
            if (!"succeeded".equals(pi.status)) s.status = "incomplete";
        }
        m.subscriptions.add(s);
        return s;
    }

    private void cancelSubscription(Subscription s) {
        s.status = "canceled";
        s.canceledAt = s.endedAt = now();
    }

    static long periodEnd(long start, String interval, int count) {
        ZonedDateTime t = Instant.ofEpochSecond(start).atZone(ZoneOffset.UTC);
        switch (interval) {
            case "day": t = t.plusDays(count); break;
            case "week": t = t.plusWeeks(count); break;
            case "month": t = t.plusMonths(count); break;
            default: t = t.plusYears(count);
        }
        return t.toEpochSecond();
    }

    // ---------------------------------------------------------------- payments

    private static String key(String prefix, String k) {
        if (prefix.isEmpty()) return k;
        int i = k.indexOf('[');
        return i < 0 ? prefix + "[" + k + "]" : prefix + "[" + k.substring(0, i) + "]" + k.substring(i);
    }

    /** A card (number checked: Luhn, expiry, CVC) or a card-present payment method. */
    private PaymentMethod newPaymentMethod(Merchant m, Req q, String prefix) {
        PaymentMethod pm = new PaymentMethod();
        pm.id = id("pm");
        pm.created = now();
        pm.type = first(q.p(key(prefix, "type")), "card");
        if (pm.type.equals("card")) {
            String number = need(q.p(key(prefix, "card[number]")), key(prefix, "card[number]")).replaceAll("[\\s-]", "");
            if (!number.matches("\\d{12,19}") || !luhn(number)) throw new Fail(402, "Your card number is incorrect.", "incorrect_number");
            long month = lng(q.p(key(prefix, "card[exp_month]")), key(prefix, "card[exp_month]"));
            long year = lng(q.p(key(prefix, "card[exp_year]")), key(prefix, "card[exp_year]"));
            if (year < 100) year += 2000;
            if (month < 1 || month > 12) throw new Fail(402, "Your card's expiration month is invalid.", "invalid_expiry_month");
            if (year > 9999 || YearMonth.of((int) year, (int) month).isBefore(YearMonth.now(ZoneOffset.UTC))) {
                throw new Fail(402, "Your card's expiration year is invalid.", "invalid_expiry_year");
            }
            String cvc = q.p(key(prefix, "card[cvc]"));
            if (cvc != null && !cvc.matches("\\d{3,4}")) throw new Fail(402, "Your card's security code is invalid.", "invalid_cvc");
            Card c = new Card();
            c.brand = brand(number);
            c.last4 = number.substring(number.length() - 4);
            c.expMonth = (int) month;
            c.expYear = (int) year;
            // Country and funding are fixed, where Stripe reports each card's own, so its debit
            // and non-US test cards come out here as US credit cards.
            c.country = "US";
            c.funding = "credit";
            c.fingerprint = fingerprint(number);
            c.checks.cvcCheck = cvc == null ? null : "pass";
            pm.card = c;
            pm.number = number;
        } else if (pm.type.equals("card_present")) {
            Card c = new Card();
            c.brand = first(q.p(key(prefix, "card_present[brand]")), "visa");
            c.last4 = need(q.p(key(prefix, "card_present[last4]")), key(prefix, "card_present[last4]"));
            String month = q.p(key(prefix, "card_present[exp_month]")), year = q.p(key(prefix, "card_present[exp_year]"));
            if (month != null) c.expMonth = (int) lng(month, "card_present[exp_month]");
            if (year != null) c.expYear = (int) lng(year, "card_present[exp_year]");
            c.country = "US";
            c.funding = "credit";
            pm.cardPresent = c;
        } else {
            throw new Fail(400, "Invalid payment_method type: " + pm.type, "parameter_invalid");
        }
        BillingDetails b = pm.billingDetails;
        b.name = q.p(key(prefix, "billing_details[name]"));
        b.email = q.p(key(prefix, "billing_details[email]"));
        b.phone = q.p(key(prefix, "billing_details[phone]"));
        b.address.line1 = q.p(key(prefix, "billing_details[address][line1]"));
        b.address.line2 = q.p(key(prefix, "billing_details[address][line2]"));
        b.address.city = q.p(key(prefix, "billing_details[address][city]"));
        b.address.state = q.p(key(prefix, "billing_details[address][state]"));
        b.address.postalCode = q.p(key(prefix, "billing_details[address][postal_code]"));
        b.address.country = q.p(key(prefix, "billing_details[address][country]"));
        metadata(q, prefix, pm.metadata);
        m.paymentMethods.add(pm);
        return pm;
    }

    private PaymentIntent newIntent(Merchant m, long amount, String currency, String captureMethod, List<String> types) {
        PaymentIntent pi = new PaymentIntent();
        pi.currency = currency(currency);
        long minimum = minimum(pi.currency);
        if (amount < minimum) throw new Fail(400, "Amount must be at least " + major(minimum, pi.currency) + " " + pi.currency, "amount_too_small");
        pi.captureMethod = captureMethod == null ? "automatic" : captureMethod.toLowerCase();
        if (!Set.of("automatic", "manual").contains(pi.captureMethod)) throw new Fail(400, "Invalid capture_method: " + captureMethod, "parameter_invalid");
        pi.id = id("pi");
        pi.clientSecret = pi.id + "_secret_" + rnd(25);
        pi.amount = amount;
        pi.created = now();
        pi.status = "requires_payment_method";
        pi.paymentMethodTypes.addAll(types.isEmpty() ? List.of("card") : types);
        m.paymentIntents.add(pi);
        return pi;
    }

    private void updateIntent(Merchant m, PaymentIntent pi, Req q) {
        if (q.p("customer") != null) pi.customer = get(m.customers, q.p("customer"), "customer").id;
        if (q.p("description") != null) pi.description = q.p("description");
        if (q.p("receipt_email") != null) pi.receiptEmail = email(q.p("receipt_email"));
        metadata(q, "", pi.metadata);
        if (q.p("payment_method") != null) {
            if (!Set.of("requires_payment_method", "requires_confirmation").contains(pi.status)) {
                throw new Fail(400, "This PaymentIntent's payment_method could not be updated because it has a status of " + pi.status + ".", "payment_intent_unexpected_state");
            }
            pi.paymentMethod = get(m.paymentMethods, q.p("payment_method"), "PaymentMethod").id;
            pi.status = "requires_confirmation";
        }
    }

    /** The intent by id; with the publishable key only together with its client secret (as Stripe). */
    private PaymentIntent intent(Merchant m, Req q, String id, boolean publishable) {
        PaymentIntent pi = get(m.paymentIntents, id, "payment_intent");
        if (publishable && !pi.clientSecret.equals(q.p("client_secret"))) throw new Fail(404, "No such payment_intent: '" + id + "'", "resource_missing");
        return pi;
    }

    /** Charges the payment method: succeeded (automatic), requires_capture (manual), requires_action or declined. */
    private void confirm(Merchant m, PaymentIntent pi, PaymentMethod pm) {
        if (!Set.of("requires_payment_method", "requires_confirmation", "requires_action").contains(pi.status)) {
            throw new Fail(400, "This PaymentIntent's status is " + pi.status + ", so it cannot be confirmed.", "payment_intent_unexpected_state");
        }
        if (pm != null) pi.paymentMethod = pm.id;
        if (pi.paymentMethod == null) throw new Fail(400, "You cannot confirm this PaymentIntent because it's missing a payment method.", "payment_intent_unexpected_state");
        pm = get(m.paymentMethods, pi.paymentMethod, "PaymentMethod");
        if (!pi.paymentMethodTypes.contains(pm.type)) {
            throw new Fail(400, "The PaymentMethod provided (" + pm.type + ") is not allowed for this PaymentIntent.", "payment_intent_incompatible_payment_method");
        }
        pi.nextAction = null;
        pi.lastPaymentError = null;
        if (AUTHENTICATION_CARD.equals(pm.number) && !pi.authenticated) {
            if (!"requires_action".equals(pi.status)) {
                pi.status = "requires_action";
                // Stripe's use_stripe_sdk action carries the data a client needs to run the
                // challenge. This one holds only its type, and no challenge is ever run.
                pi.nextAction = new LinkedHashMap<>(Map.of("type", "use_stripe_sdk", "use_stripe_sdk", Map.of("type", "three_d_secure_redirect")));
                return;
            }
            pi.authenticated = true; // confirmed again after the action: the payer has authenticated
        }
        Charge c = new Charge();
        c.id = id("ch");
        c.amount = pi.amount;
        c.currency = pi.currency;
        c.created = now();
        c.customer = pi.customer;
        c.description = pi.description;
        c.metadata.putAll(pi.metadata);
        c.paymentIntent = pi.id;
        c.paymentMethod = pm.id;
        c.paymentMethodDetails.type = pm.type;
        c.paymentMethodDetails.card = pm.card;
        c.paymentMethodDetails.cardPresent = pm.cardPresent;
        c.billingDetails = pm.billingDetails;
        c.receiptEmail = pi.receiptEmail;
        c.refunds.url = "/v1/charges/" + c.id + "/refunds";
        pi.latestCharge = c.id;
        m.charges.add(c);
        if (DECLINED_CARD.equals(pm.number)) {
            c.status = "failed";
            c.failureCode = "card_declined";
            c.failureMessage = "Your card was declined.";
            pi.status = "requires_payment_method";
            pi.paymentMethod = null;
            pi.lastPaymentError = new LinkedHashMap<>(Map.of("code", "card_declined", "decline_code", "generic_decline",
                    "message", c.failureMessage, "type", "card_error", "charge", c.id, "payment_method", GSON.toJsonTree(pm)));
            Fail f = new Fail(402, c.failureMessage, "card_declined");
            f.extra.addProperty("decline_code", "generic_decline");
            f.extra.addProperty("charge", c.id);
            f.extra.add("payment_intent", GSON.toJsonTree(pi));
            throw f;
        }
        c.paid = true;
        c.status = "succeeded";
        if (pi.captureMethod.equals("manual")) {
            pi.status = "requires_capture";
            pi.amountCapturable = pi.amount;
        } else {
            c.captured = true;
            c.amountCaptured = c.amount;
            pi.status = "succeeded";
            pi.amountReceived = pi.amount;
        }
    }

    /** Captures an authorization (all of it, or less: the rest is released). */
    private void capture(Merchant m, PaymentIntent pi, Long amount) {
        if (!"requires_capture".equals(pi.status)) {
            throw new Fail(400, "This PaymentIntent could not be captured because it has a status of " + pi.status + ".", "payment_intent_unexpected_state");
        }
        long a = amount == null ? pi.amountCapturable : amount;
        if (a <= 0 || a > pi.amountCapturable) {
            throw new Fail(400, "The amount to capture must be between 1 and the amount capturable (" + pi.amountCapturable + ").", "amount_too_large");
        }
        Charge c = get(m.charges, pi.latestCharge, "charge");
        c.captured = true;
        c.amountCaptured = a;
        if (a < c.amount) {
            c.released = c.amount - a;
            addRefund(m, c, c.released, null);
        }
        pi.amountReceived = a;
        pi.amountCapturable = 0;
        pi.status = "succeeded";
    }

    /** Cancels the intent; an authorization it held is released (refunded on its charge). */
    private Refund cancel(Merchant m, PaymentIntent pi, String reason) {
        if (Set.of("succeeded", "canceled").contains(pi.status)) {
            throw new Fail(400, "You cannot cancel this PaymentIntent because it has a status of " + pi.status + ".", "payment_intent_unexpected_state");
        }
        Refund r = null;
        Charge c = pi.latestCharge == null ? null : m.find(m.charges, pi.latestCharge);
        if (c != null && c.paid && !c.captured) {
            c.released = c.amount;
            r = addRefund(m, c, c.amount, reason);
        }
        pi.status = "canceled";
        pi.canceledAt = now();
        // cancellation_reason is not checked, where Stripe accepts only duplicate, fraudulent,
        // requested_by_customer or abandoned.
        pi.cancellationReason = reason;
        pi.amountCapturable = 0;
        return r;
    }

    /** Saves a card for later: the setup intent's customer (made from the billing details if it has none) gets it. */
    private SetupIntent confirmSetup(Merchant m, Req q, String id, boolean publishable) {
        SetupIntent si = get(m.setupIntents, id, "setup_intent");
        if (publishable && !si.clientSecret.equals(q.p("client_secret"))) throw new Fail(404, "No such setup_intent: '" + id + "'", "resource_missing");
        if (!Set.of("requires_payment_method", "requires_confirmation", "requires_action").contains(si.status)) {
            throw new Fail(400, "This SetupIntent's status is " + si.status + ", so it cannot be confirmed.", "setup_intent_unexpected_state");
        }
        PaymentMethod pm = q.p("payment_method") != null ? get(m.paymentMethods, q.p("payment_method"), "PaymentMethod")
                : q.p("payment_method_data[type]") != null ? newPaymentMethod(m, q, "payment_method_data") : null;
        if (pm == null) throw new Fail(400, "Missing required param: payment_method.", "parameter_missing");
        if (DECLINED_CARD.equals(pm.number)) {
            si.status = "requires_payment_method";
            si.lastSetupError = new LinkedHashMap<>(Map.of("code", "card_declined", "decline_code", "generic_decline",
                    "message", "Your card was declined.", "type", "card_error"));
            Fail f = new Fail(402, "Your card was declined.", "card_declined");
            f.extra.addProperty("decline_code", "generic_decline");
            throw f;
        }
        // Stripe makes no customer for a setup intent that has none, and the payment method stays
        // unattached there. Stripe's authentication test card also needs authentication on setup,
        // while here only the declined card fails.
        Customer c = si.customer == null ? newCustomer(m, pm.billingDetails.name, pm.billingDetails.email) : get(m.customers, si.customer, "customer");
        si.customer = c.id;
        si.paymentMethod = pm.id;
        si.status = "succeeded";
        si.lastSetupError = null;
        pm.customer = c.id;
        if (c.invoiceSettings.defaultPaymentMethod == null) c.invoiceSettings.defaultPaymentMethod = pm.id;
        return si;
    }

    // ---------------------------------------------------------------- backend (/)

    private Resp backend(Req q) {
        Map<String, String> v;
        if (q.path.startsWith("secured/")) {
            Merchant m = null;
            // the JWT of the sign-in; the notification calls send the access token (PrefsModels.bearerStripeAccessToken)
            for (Merchant x : state.merchants) if (q.token != null && (q.token.equals(x.jwt) || q.token.equals(x.accessToken))) m = x;
            if (m == null) throw new Fail(401, "Unauthorized", null);
            return secured(q, m);
        }
        if (at(q, "GET", "auth") != null) return signIn("true".equals(q.p("create")));
        if (at(q, "GET", "auth/callback") != null) {
            Merchant m = null;
            for (Merchant x : state.merchants) if (x.jwt.equals(q.p("token"))) m = x;
            if (m == null) return html(401, "Sign-in failed", "<p>This sign-in link is not valid.</p>");
            return html(200, "Signed in", "<p>Signed in as " + esc(m.name) + " (" + esc(m.email) + "). You can go back to the app.</p>");
        }
        if (at(q, "GET", "terms") != null) {
            return html(200, "Terms of service", "<p>These terms govern the use of the point-of-sale app and its payment services. "
                    + "Payments are processed by the payment provider under its own terms; refunds and disputes follow the "
                    + "provider's rules. Merchants keep their customers' data private and use it only to take and refund payments.</p>");
        }
        if ((v = at(q, "GET", "flags/png/{file}")) != null) return flag(v.get("file"));
        if ((v = at(q, "GET", "invoice/{uuid}")) != null) return invoicePage(q, v.get("uuid"), false);
        if ((v = at(q, "POST", "invoice/{uuid}")) != null) return invoicePage(q, v.get("uuid"), true);

        if (at(q, "GET", "countries") != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("countries")) {
                JsonObject c = new JsonObject();
                c.add("name", e.getAsJsonObject().get("name"));
                c.add("code2", e.getAsJsonObject().get("code2"));
                out.add(c);
            }
            return json(out);
        }
        if ((v = at(q, "GET", "countries/{cc}/states")) != null) {
            JsonObject c = country(v.get("cc"));
            if (c == null) throw new Fail(404, "No such country: " + v.get("cc"), null);
            return json(c.get("states"));
        }
        if (at(q, "GET", "currencies") != null) return json(data.get("currencies"));

        if (at(q, "GET", "setup_intent") != null) {
            Merchant m = account(q.p("stripeAccount"));
            SetupIntent si = new SetupIntent();
            si.id = id("seti");
            si.clientSecret = si.id + "_secret_" + rnd(25);
            si.created = now();
            m.setupIntents.add(si);
            return json(GSON.toJsonTree(si));
        }
        if (at(q, "POST", "charge") != null) {
            Merchant m = account(q.j("stripeAccount"));
            PaymentIntent pi = null;
            try {
                PaymentMethod pm = get(m.paymentMethods, q.j("payment_method_id"), "PaymentMethod");
                pi = newIntent(m, need(jl(q, "amount"), "amount"), q.j("currency"), q.j("capture_method"), List.of("card"));
                if (q.j("customer_id") != null) pi.customer = get(m.customers, q.j("customer_id"), "customer").id;
                pi.description = q.j("description");
                pi.receiptEmail = q.j("email") == null || q.j("email").isBlank() ? null : q.j("email");
                pi.metadata.put("authorize_only", String.valueOf(pi.captureMethod.equals("manual")));
                confirm(m, pi, pm);
            } catch (Fail f) {
                return json(chargeAnswer(pi, f.getMessage()));
            }
            return json(chargeAnswer(pi, null));
        }
        if (at(q, "POST", "confirm_payment") != null) {
            Merchant m = account(q.j("stripeAccount"));
            PaymentIntent pi = null;
            try {
                pi = get(m.paymentIntents, q.j("payment_intent_id"), "payment_intent");
                if (!Set.of("succeeded", "requires_capture").contains(pi.status)) confirm(m, pi, null);
            } catch (Fail f) {
                return json(chargeAnswer(pi, f.getMessage()));
            }
            return json(chargeAnswer(pi, null));
        }
        if (at(q, "POST", "create_subscription") != null) {
            Merchant m = account(q.j("stripeAccount"));
            Customer c = get(m.customers, q.j("customer_id"), "customer");
            Subscription s = subscribe(m, c, get(m.plans, q.j("plan_id"), "plan"), 1);
            JsonObject o = new JsonObject();
            o.addProperty("subscription_status", s.status);
            o.addProperty("payment_intent_status", s.paymentIntent == null ? null : s.paymentIntent.status);
            return json(o);
        }
        if (at(q, "POST", "attach_pm_customer") != null) {
            Merchant m = account(q.j("stripeAccount"));
            PaymentMethod pm = get(m.paymentMethods, q.j("payment_method_id"), "PaymentMethod");
            Customer c = get(m.customers, q.j("customer_id"), "customer");
            if (pm.customer != null && !pm.customer.equals(c.id)) throw new Fail(400, "The payment method you provided has already been attached to a customer.", null);
            pm.customer = c.id;
            if (c.invoiceSettings.defaultPaymentMethod == null) c.invoiceSettings.defaultPaymentMethod = pm.id;
            return json(GSON.toJsonTree(pm));
        }
        throw new Fail(404, "Not found", null);
    }

    private Resp secured(Req q, Merchant m) {
        Map<String, String> v;
        if (at(q, "GET", "secured/user/features") != null) {
            JsonObject o = new JsonObject();
            o.addProperty("nfc_enabled", state.nfcEnabled);
            return json(o);
        }
        if (at(q, "POST", "secured/user/notification-token") != null) {
            m.notificationToken = q.p("token");
            m.languageCode = q.p("language-code");
            return json(new JsonObject());
        }
        if (at(q, "POST", "secured/user/current-app-version") != null) {
            m.appVersion = q.p("version");
            m.appPlatform = q.p("platform");
            return json(new JsonObject());
        }
        if (at(q, "GET", "secured/customers") != null) {
            String s = q.p("search") == null ? "" : q.p("search").trim().toLowerCase();
            JsonArray d = new JsonArray();
            List<Customer> all = new ArrayList<>(m.customers);
            Collections.reverse(all);
            for (Customer c : all) {
                if (s.isEmpty() || contains(c.name, s) || contains(c.email, s) || contains(c.description, s)) d.add(customerJson(m, c, true));
            }
            JsonObject list = new JsonObject();
            list.addProperty("object", "list");
            list.add("data", d);
            list.addProperty("has_more", false);
            list.addProperty("url", "/secured/customers");
            return json(list);
        }
        if (at(q, "GET", "secured/user/notifications") != null) {
            List<Notification> all = new ArrayList<>(m.notifications);
            Collections.reverse(all);
            return json(GSON.toJsonTree(all));
        }
        if ((v = at(q, "PUT", "secured/user/notifications/{uuid}/read")) != null) {
            for (Notification n : m.notifications) {
                if (n.uuid.equals(v.get("uuid"))) {
                    n.read = true;
                    return json(GSON.toJsonTree(n));
                }
            }
            throw new Fail(404, "No such notification: " + v.get("uuid"), null);
        }
        if (at(q, "GET", "secured/invoices") != null) {
            JsonArray out = new JsonArray();
            for (int i = m.invoices.size() - 1; i >= 0; i--) out.add(invoiceJson(m.invoices.get(i)));
            return json(out);
        }
        if (at(q, "POST", "secured/invoice") != null) {
            Invoice inv = new Invoice();
            inv.amount = need(jl(q, "amount"), "amount");
            if (inv.amount <= 0) throw new Fail(400, "The amount must be positive", null);
            inv.currency = currency(q.j("currency")).toUpperCase();
            inv.description = q.j("description");
            inv.uuid = UUID.randomUUID().toString();
            inv.createdDate = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
            inv.status = "UNPAID";
            m.invoices.add(inv);
            JsonObject o = new JsonObject();
            o.addProperty("uuid", inv.uuid);
            return json(o);
        }
        if ((v = at(q, "DELETE", "secured/invoices/{uuid}")) != null) {
            String uuid = v.get("uuid");
            if (!m.invoices.removeIf(i -> i.uuid.equals(uuid))) throw new Fail(404, "No such payment request: " + uuid, null);
            JsonArray left = new JsonArray();
            for (int i = m.invoices.size() - 1; i >= 0; i--) left.add(m.invoices.get(i).uuid);
            return json(left);
        }
        if (at(q, "POST", "secured/capture_payment") != null) {
            PaymentIntent pi = get(m.paymentIntents, q.j("payment_intent"), "payment_intent");
            String action = q.j("action");
            if ("capture".equals(action)) capture(m, pi, jl(q, "amount"));
            else if ("release".equals(action)) cancel(m, pi, "requested_by_customer");
            else throw new Fail(400, "Unknown action: " + action, null);
            return json(GSON.toJsonTree(pi));
        }
        if (at(q, "POST", "secured/connection_token") != null) {
            String secret = "pst_test_" + rnd(32);
            m.connectionTokens.add(secret);
            JsonObject o = new JsonObject();
            o.addProperty("object", "terminal.connection_token");
            o.addProperty("secret", secret);
            return json(o);
        }
        if (at(q, "POST", "secured/terminal_create_payment_intent") != null) {
            PaymentIntent pi = newIntent(m, need(jl(q, "amount"), "amount"), q.j("currency"), q.j("capture_method"), List.of("card_present"));
            pi.metadata.put("authorize_only", String.valueOf(pi.captureMethod.equals("manual")));
            JsonObject o = new JsonObject();
            o.addProperty("client_secret", pi.clientSecret);
            o.add("error", JsonNull.INSTANCE);
            return json(o);
        }
        if (at(q, "POST", "secured/capture_payment_intent") != null) {
            PaymentIntent pi = get(m.paymentIntents, q.j("payment_intent_id"), "payment_intent");
            // the app captures right after the reader collected the card: process it first if that is still to do
            if (Set.of("requires_confirmation", "requires_action").contains(pi.status)) confirm(m, pi, null);
            if ("requires_capture".equals(pi.status)) capture(m, pi, null);
            else if (!"succeeded".equals(pi.status)) {
                throw new Fail(400, "This PaymentIntent could not be captured because it has a status of " + pi.status + ".", null);
            }
            return json(GSON.toJsonTree(pi));
        }
        throw new Fail(404, "Not found", null);
    }

    private static JsonObject chargeAnswer(PaymentIntent pi, String error) {
        boolean action = pi != null && "requires_action".equals(pi.status);
        JsonObject o = new JsonObject();
        o.addProperty("success", error == null && !action);
        o.addProperty("requires_action", action);
        o.addProperty("payment_intent_client_secret", pi == null ? null : pi.clientSecret);
        o.addProperty("payment_intent_id", pi == null ? null : pi.id);
        o.addProperty("error", error);
        return o;
    }

    private Merchant account(String accountId) {
        Merchant m = accountId == null ? null : state.merchant(accountId);
        if (m == null) throw new Fail(400, "No such account: " + accountId, null);
        return m;
    }

    private static JsonObject invoiceJson(Invoice i) {
        JsonObject o = new JsonObject();
        o.addProperty("description", i.description);
        o.addProperty("amount", (double) i.amount); // minor units, as the app sent it
        o.addProperty("currency", i.currency);
        o.addProperty("created_date", i.createdDate);
        o.addProperty("status", i.status);
        o.addProperty("uuid", i.uuid);
        return o;
    }

    /** A payment request's page; paying it (POST, card form) charges the card and marks it paid. */
    private Resp invoicePage(Req q, String uuid, boolean pay) {
        Merchant m = null;
        Invoice inv = null;
        for (Merchant x : state.merchants) for (Invoice i : x.invoices) if (i.uuid.equals(uuid)) { m = x; inv = i; }
        if (inv == null) return html(404, "Payment request not found", "<p>This payment request does not exist or was withdrawn.</p>");
        String amount = major(inv.amount, inv.currency) + " " + inv.currency;
        String error = null;
        if (pay && "UNPAID".equals(inv.status)) {
            try {
                PaymentMethod pm = newPaymentMethod(m, q, "");
                PaymentIntent pi = newIntent(m, inv.amount, inv.currency, "automatic", List.of("card"));
                pi.description = inv.description;
                String email = q.p("billing_details[email]");
                pi.receiptEmail = email == null || email.isBlank() ? null : email(email);
                pi.metadata.put("payment_request", inv.uuid);
                confirm(m, pi, pm);
                if ("requires_action".equals(pi.status)) confirm(m, pi, null); // the page takes the payer through authentication
                inv.status = "PAID";
                inv.charge = pi.latestCharge;
                notify(m, "Payment request paid", "Your payment request of " + amount
                        + (inv.description == null || inv.description.isBlank() ? "" : " for \"" + inv.description + "\"") + " was paid.");
            } catch (Fail f) {
                error = f.getMessage();
            }
        }
        StringBuilder b = new StringBuilder();
        b.append("<p>").append(esc(m.name)).append(" requests <b>").append(esc(amount)).append("</b></p>");
        if (inv.description != null && !inv.description.isBlank()) b.append("<p>").append(esc(inv.description)).append("</p>");
        if ("PAID".equals(inv.status)) {
            b.append("<p>Paid. Thank you.</p>");
        } else {
            if (error != null) b.append("<p style=\"color:#b00020\">").append(esc(error)).append("</p>");
            b.append("<form method=\"post\">")
                    .append("<p><label>Card number <input name=\"card[number]\" inputmode=\"numeric\" required></label></p>")
                    .append("<p><label>Expiry month <input name=\"card[exp_month]\" size=\"2\" required></label> ")
                    .append("<label>year <input name=\"card[exp_year]\" size=\"4\" required></label></p>")
                    .append("<p><label>CVC <input name=\"card[cvc]\" size=\"4\" required></label></p>")
                    .append("<p><label>Name <input name=\"billing_details[name]\"></label></p>")
                    .append("<p><label>Email for the receipt <input name=\"billing_details[email]\" type=\"email\"></label></p>")
                    .append("<p><button type=\"submit\">Pay ").append(esc(amount)).append("</button></p></form>");
        }
        return html(pay && error != null ? 402 : 200, "Payment request", b.toString());
    }

    private Resp flag(String file) {
        String code = file.endsWith(".png") ? file.substring(0, file.length() - 4).toUpperCase() : "";
        boolean known = country(code) != null;
        for (JsonElement e : data.getAsJsonArray("currencies")) known |= e.getAsJsonObject().get("countryCode").getAsString().equalsIgnoreCase(code);
        if (!known) throw new Fail(404, "No flag for " + file, null);
        int[] colours = {0x3367D6, 0xC62828, 0x2E7D32, 0xEF6C00, 0x6A1B9A, 0x00838F};
        return new Resp(200, "image/png", png(48, 32, colours[Math.floorMod(code.hashCode(), colours.length)]), null);
    }

    // ---------------------------------------------------------------- sign-in and the initial objects

    /** Stands in for the provider's account sign-in: redirects to auth/callback with the credentials. */
    private Resp signIn(boolean create) {
        Merchant m = create ? newMerchant(false) : state.demo() != null ? state.demo() : newMerchant(true);
        String location = backendUrl() + "auth/callback?token=" + URLEncoder.encode(m.jwt, StandardCharsets.UTF_8)
                + "&account=" + URLEncoder.encode(account(m, false).toString(), StandardCharsets.UTF_8);
        return new Resp(302, "text/html; charset=utf-8", new byte[0], location);
    }

    private Merchant newMerchant(boolean demo) {
        Merchant m = new Merchant();
        int n = state.merchants.size() + 1;
        m.demo = demo;
        m.accountId = "acct_" + rnd(16);
        m.pk = "pk_test_" + rnd(24);
        m.accessToken = "sk_test_" + rnd(24);
        m.jwt = jwt(m.accountId);
        m.country = "US";
        m.defaultCurrency = "usd";
        m.name = demo ? "Demo Shop" : "Merchant " + n;
        m.email = demo ? "demo@example.com" : "merchant" + n + "@example.com";
        m.holderName = m.name;
        state.merchants.add(m);
        if (!demo) return m; // a new account starts empty

        m.phone = "+15555550123";
        m.address = new Address();
        m.address.line1 = "100 Main Street";
        m.address.city = "Springfield";
        m.address.state = "IL";
        m.address.postalCode = "62701";
        m.address.country = "US";
        m.bankAccount = new BankAccount();
        m.bankAccount.id = id("ba");
        m.bankAccount.accountHolderName = m.holderName;
        m.bankAccount.bankName = "STRIPE TEST BANK";
        m.bankAccount.country = "US";
        m.bankAccount.currency = "usd";
        m.bankAccount.last4 = "6789";
        m.bankAccount.routingNumber = "110000000";
        // the funds of its earlier sales, paid out every other day (more than one page of payouts)
        m.openingBalance = 2_500_000;
        long available = m.openingBalance, now = now();
        for (int i = 0; i < 25; i++) {
            Payout p = new Payout();
            p.id = id("po");
            p.amount = available * 8 / 100 / 100 * 100;
            available -= p.amount;
            p.created = now - (24 - i) * 2 * DAY - 3600;
            p.arrivalDate = p.created + 3 * DAY;
            p.status = p.arrivalDate > now ? "in_transit" : "paid";
            p.currency = m.defaultCurrency;
            p.description = "STRIPE PAYOUT";
            p.destination = m.bankAccount.id;
            m.payouts.add(p);
        }
        notify(m, "Welcome", "Welcome, " + m.name + ". Your account is ready to take payments.");
        for (Payout p : m.payouts) {
            if (p.status.equals("in_transit")) {
                notify(m, "Payout on its way", "A payout of " + major(p.amount, p.currency) + " " + p.currency.toUpperCase() + " to "
                        + m.bankAccount.bankName + " ****" + m.bankAccount.last4 + " arrives on "
                        + LocalDate.ofInstant(Instant.ofEpochSecond(p.arrivalDate), ZoneOffset.UTC) + ".");
            }
        }
        return m;
    }

    private static void notify(Merchant m, String title, String message) {
        Notification n = new Notification();
        n.uuid = UUID.randomUUID().toString();
        n.title = title;
        n.message = message;
        n.createdDate = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        m.notifications.add(n);
    }

    private String jwt(String subject) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(("{\"sub\":\"" + subject + "\",\"iat\":" + now() + ",\"jti\":\"" + rnd(8) + "\"}").getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- data file, amounts, small helpers

    private JsonObject country(String code) {
        for (JsonElement e : data.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("code2").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The currency in Stripe's lower case, if the data file has it. */
    private String currency(String code) {
        need(code, "currency");
        for (JsonElement e : data.getAsJsonArray("currencies")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) return code.toLowerCase();
        }
        throw new Fail(400, "Invalid currency: " + code.toLowerCase(), "parameter_invalid");
    }

    /** The data file's minimum (major units) in minor units. */
    private long minimum(String currency) {
        for (JsonElement e : data.getAsJsonArray("currencies")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(currency)) return c.get("minimum").getAsBigDecimal().movePointRight(digits(currency)).longValue();
        }
        return 1;
    }

    static int digits(String currency) {
        try {
            return Math.max(0, Currency.getInstance(currency.toUpperCase()).getDefaultFractionDigits());
        } catch (IllegalArgumentException e) {
            return 2;
        }
    }

    /** Minor units as a major-unit string: 1234 usd -> "12.34", 500 jpy -> "500". */
    static String major(long minor, String currency) {
        return BigDecimal.valueOf(minor, digits(currency)).toPlainString();
    }

    /**
     * Neither keys nor lengths are capped, where Stripe allows at most 50 metadata keys, keys up
     * to 40 characters and values up to 500.
     */
    private static void metadata(Req q, String prefix, Map<String, String> into) {
        String start = key(prefix, "metadata[");
        for (Map.Entry<String, List<String>> e : q.params.entrySet()) {
            String k = e.getKey();
            if (k.startsWith(start) && k.endsWith("]") && k.length() > start.length() + 1) {
                String name = k.substring(start.length(), k.length() - 1);
                if (e.getValue().get(0).isEmpty()) into.remove(name);
                else into.put(name, e.getValue().get(0));
            }
        }
    }

    private static String email(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Invalid email address: " + email, "email_invalid");
        return email;
    }

    private static <T> T need(T value, String name) {
        if (value == null || value instanceof String && ((String) value).isBlank()) throw new Fail(400, "Missing required param: " + name + ".", "parameter_missing");
        return value;
    }

    private static long lng(String value, String name) {
        need(value, name);
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Invalid integer: " + value, "parameter_invalid_integer");
        }
    }

    private static Long jl(Req q, String key) {
        JsonElement e = q.json.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsBigDecimal().longValueExact();
        } catch (RuntimeException x) {
            throw new Fail(400, "Invalid integer for " + key + ": " + e, "parameter_invalid_integer");
        }
    }

    @SafeVarargs
    private static <T> T first(T... values) {
        for (T v : values) if (v != null) return v;
        return null;
    }

    private static boolean contains(String field, String part) {
        return field != null && field.toLowerCase().contains(part);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String rnd(int n) {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder(n);
        for (int i = 0; i < n; i++) b.append(abc.charAt(RANDOM.nextInt(abc.length())));
        return b.toString();
    }

    static String id(String prefix) {
        return prefix + "_" + rnd(24);
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String brand(String n) {
        int two = Integer.parseInt(n.substring(0, 2)), four = Integer.parseInt(n.substring(0, 4));
        if (n.startsWith("4")) return "visa";
        if (two >= 51 && two <= 55 || four >= 2221 && four <= 2720) return "mastercard";
        if (two == 34 || two == 37) return "amex";
        if (n.startsWith("6011") || n.startsWith("65") || four >= 6440 && four <= 6499) return "discover";
        if (two == 36 || two == 38 || two == 30) return "diners";
        if (two == 35) return "jcb";
        if (two == 62) return "unionpay";
        return "unknown";
    }

    static String fingerprint(String number) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(number.getBytes(StandardCharsets.US_ASCII));
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 8; i++) b.append(String.format("%02x", h[i]));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A w x h PNG of one colour (the flag placeholder). */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(rgb >> 16 & 255);
                    raw.write(rgb >> 8 & 255);
                    raw.write(rgb & 255);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
