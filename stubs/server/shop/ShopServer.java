/*
 * A replacement for the commerce REST server the app talks to. It answers only the calls the app
 * makes (the Retrofit interfaces in com.pridarex.android.api) under
 * wcs/resources/store/{storeId}/... and search/resources/store/{storeId}/..., and computes every
 * answer from the seed file (users, stores, contracts, categories, products, marketing spots) and
 * the request. Carts, placed orders and favourites lists are kept in memory per signed-in user,
 * who is known from the WCToken header the app sends after sign-in. Errors come back with a 4xx
 * status as {"errors":[{"errorKey":"...","errorMessage":"..."}]}. Any .png/.jpg path answers with
 * a small generated image.
 *
 * Prices: the best of the store's contracts (or of the contractId parameters ContractInterceptor
 * adds) applied to the list price for the quantity. A cart's grandTotal is products + shipping +
 * minimum order charge + adjustment, without the sales tax, which comes apart in totalSalesTax.
 */
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Keeps the seed catalogue fixed after construction and holds the carts, placed orders and
 * favourites lists in mutable maps. route is synchronized, so API handlers run one at a time even
 * though the HTTP server hands exchanges to a cached thread pool. Image requests never reach
 * route, which is why the image cache alone is a ConcurrentHashMap.
 */
public class ShopServer {
    /**
     * Group 1 is wcs or search, group 2 the store id and group 3 the rest. The pattern is matched
     * on the raw path, so an encoded slash stays inside its segment until each segment is decoded
     * on its own.
     */
    private static final Pattern STORE_PATH = Pattern.compile("^/(wcs|search)/resources/store/([^/]+)/(.*)$");
    /**
     * Finds the "{lo hi}" part of a price facet: for "price_AUD:({10 25} 25)", group 1 is "10" and
     * group 2 is "25", and either may be "*".
     */
    private static final Pattern PRICE_RANGE = Pattern.compile("\\{(\\S+) (\\S+)\\}");
    /**
     * Boundaries of the five price bands: under 10, 10 to 25, 25 to 50, 50 to 100, and 100 up.
     * Each band includes its lower bound and excludes its upper one, both in the facet counts and
     * in the facet filter.
     */
    private static final double[] PRICE_BANDS = {10, 25, 50, 100};
    /**
     * BRAND_FACET is also written into each catalog entry, and both names are the prefixes by
     * which search tells facet parameters apart.
     */
    private static final String BRAND_FACET = "mfName_ntk_cs", PRICE_FACET = "price_AUD";

    /**
     * HTML escaping is off, so characters such as "=" and "&" in URLs and facet values are written
     * as they are rather than as unicode escapes.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    /**
     * Keyed by each store's STORE_ID. A store's lower-case keys (online, taxRate and the shipping,
     * minimum-order and discount settings) are server settings that findStoreByUser keeps back
     * from the app.
     */
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    /**
     * Keyed by the logon id in lower case, so sign-in ignores its case; a later user with the same
     * logon id replaces an earlier one.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Contract> contracts = new HashMap<>();
    /**
     * Kept in seed order, which children, suggestions and categoryByIdentifier follow.
     */
    private final Map<String, Category> categories = new LinkedHashMap<>();
    /**
     * Holds only the top-level products, in seed order. SKUs are reached through their parent's
     * skus list and the three indexes, so they are never search hits of their own.
     */
    private final List<Product> products = new ArrayList<>();
    /**
     * The indexes hold parents and SKUs alike. byPart is keyed by the lower-cased part number,
     * byId and byBarcode by the exact value, and a later entry with the same key replaces an
     * earlier one.
     */
    private final Map<String, Product> byId = new HashMap<>(), byPart = new HashMap<>(), byBarcode = new HashMap<>();
    private final List<Spot> espots;
    private final String message;

    /**
     * Maps each WCToken handed out by login to its user. No code here removes an entry, so a token
     * stays valid while the server runs.
     */
    private final Map<String, User> sessions = new HashMap<>();
    /**
     * Holds at most one open cart per userId. The cart is removed when it is emptied, cleared or
     * checked out, and the next add starts a new one with a new order id.
     */
    private final Map<String, Cart> carts = new HashMap<>();
    /**
     * Filled for every seeded user by the constructor, as are the favourites lists: seeded orders
     * come first and checked-out carts are appended. Handlers read these lists without a null
     * check, which holds because session users come only from the seed.
     */
    private final Map<String, List<Order>> orders = new HashMap<>();
    private final Map<String, List<FavList>> favourites = new HashMap<>();
    /**
     * Generated PNGs by request path, so each image is drawn once.
     */
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /**
     * One counter supplies order, order item and favourites list ids. The constructor raises it
     * past every seeded order id, so seeded orders 880010 and 880012 leave it at no less than
     * 880013.
     */
    private long nextId = 880001;

    /**
     * Both are set by start; calling port or stop before start throws a NullPointerException.
     */
    private HttpServer server;
    private ExecutorService executor;

    /** Reads the seed file; the server answers once started. */
    public ShopServer(Path seed) {
        // Loads in a fixed order. Stores, contracts and categories come before products, because
        // each product's category is checked on load. Products and SKUs come before users, because
        // seeded orders and favourites lists resolve part numbers through byPart. Any
        // inconsistency in the seed stops construction with an exception.
        Seed s;
        try {
            // Gson fills Seed by field name; a key missing from the file keeps the field's initial
            // value, such as an empty list.
            s = gson.fromJson(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), Seed.class);
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read seed " + seed, e);
        }
        for (JsonObject store : s.stores) stores.put(store.get("STORE_ID").getAsString(), store);
        for (Contract c : s.contracts) contracts.put(c.id, c);
        for (Category c : s.categories) categories.put(c.id, c);
        for (Product p : s.products) {
            if (!categories.containsKey(p.category)) throw new IllegalArgumentException(p.id + " names unknown category " + p.category);
            // A moq of 0, or none, becomes 1, so every product can be ordered from at least one
            // unit.
            p.moq = Math.max(1, p.moq);
            // specs falls back to the description because entry calls replace on it.
            if (p.specs == null) p.specs = p.description;
            products.add(p);
            index(p);
            for (Product sku : p.skus) {
                // A SKU is its parent with its own id, part number, price and defining attributes.
                String options = String.join(", ", sku.attributes.values());
                // options is built from the SKU's own attributes as the seed gives them, before
                // they move to defining. {"Ink colour": "Red"} gives "Red", so an unnamed SKU of a
                // parent "Gel Pen" is called "Gel Pen - Red".
                sku.parent = p;
                sku.name = sku.name != null ? sku.name : p.name + " - " + options;
                sku.description = sku.description != null ? sku.description : p.description + " (" + options + ")";
                // A SKU always takes its brand, category, specs, keywords, moq, tax flag and ar
                // flag from the parent; it takes name, description, image and breaks from the
                // parent only when the seed gives it none.
                sku.brand = p.brand;
                sku.category = p.category;
                sku.specs = p.specs;
                sku.keywords = p.keywords;
                sku.image = sku.image != null ? sku.image : p.image;
                sku.moq = p.moq;
                // A SKU without breaks of its own shares the parent's list object, not a copy.
                sku.breaks = sku.breaks.isEmpty() ? p.breaks : sku.breaks;
                sku.taxFree = p.taxFree;
                sku.ar = p.ar;
                // defining keeps only the SKU's own attributes for its SKUs entry. attributes
                // becomes the parent's attributes overlaid with these, and the SKU's value wins
                // where a name is shared.
                sku.defining = sku.attributes;
                sku.attributes = new LinkedHashMap<>(p.attributes);
                sku.attributes.putAll(sku.defining);
                index(sku);
                // The parent's price becomes its lowest SKU price when it has none (0) or a higher
                // one: a parent at 0 with SKUs at 2.10 and 2.25 ends at 2.10. This is the price
                // that search filters, sorts and bands by.
                if (p.price == 0 || sku.price < p.price) p.price = sku.price;
            }
        }
        espots = s.espots;
        message = s.message;
        // Seeded orders and lists resolve their part numbers here, so every product must already
        // be indexed.
        for (User u : s.users) {
            users.put(u.logonId.toLowerCase(Locale.ROOT), u);
            // Each user's seeded orders are priced with the contracts of the first store in the
            // user's list, so a user without stores stops construction.
            JsonObject store = stores.get(u.stores.get(0));
            List<Order> placed = new ArrayList<>();
            for (SeedOrder so : u.orders) {
                Order o = new Order(so.orderId, so.placedDate, so.status);
                // Seeded orders are priced once, here, with the seed's contracts and breaks, then
                // kept as JSON. With no cart, they carry locked "false" and no comment or update
                // date.
                o.json = orderJson(store, u, so.orderId, lines(so.lines), so.status, contractsOf(store), null);
                placed.add(o);
                // Seeded order ids must parse as longs.
                nextId = Math.max(nextId, Long.parseLong(so.orderId) + 1);
            }
            orders.put(u.userId, placed);
            List<FavList> lists = new ArrayList<>();
            for (SeedList sl : u.favourites) {
                FavList list = new FavList(String.valueOf(nextId++), sl.name);
                list.items.addAll(lines(sl.items));
                lists.add(list);
            }
            favourites.put(u.userId, lists);
        }
    }

    private void index(Product p) {
        // A product without a part number stops construction here; the bar code is optional.
        byId.put(p.id, p);
        byPart.put(p.partNumber.toLowerCase(Locale.ROOT), p);
        if (p.barcode != null) byBarcode.put(p.barcode, p);
    }

    private List<Line> lines(List<SeedLine> seedLines) {
        // Seed lines may name a parent or a SKU. An unknown part number stops construction, and
        // each line gets a fresh id from nextId.
        List<Line> lines = new ArrayList<>();
        for (SeedLine sl : seedLines) {
            Product p = byPart.get(sl.partNumber.toLowerCase(Locale.ROOT));
            if (p == null) throw new IllegalArgumentException("seed names unknown part number " + sl.partNumber);
            lines.add(new Line(String.valueOf(nextId++), p, sl.quantity, null));
        }
        return lines;
    }

    /** Binds 127.0.0.1 on the port (0 picks a free one, see {@link #port()}). */
    public ShopServer start(int port) {
        // Returns this so that construction and start chain, as in main.
        try {
            // A backlog of 0 leaves the queue length to the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        // A cached pool lets several exchanges be read and answered at once, while route still
        // runs their handlers one at a time.
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        // Every path goes to handle, which tells images and API calls apart.
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        // The bound port, which tells a caller of start(0) which free port was chosen.
        return server.getAddress().getPort();
    }

    public void stop() {
        // stop(0) closes at once without waiting for exchanges in progress, and shutdownNow
        // interrupts the worker threads.
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: [port] (default 8089); the seed path comes from -Dshop.seed. */
    public static void main(String[] args) {
        // The seed path is relative to the working directory unless -Dshop.seed names another.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path seed = Paths.get(System.getProperty("shop.seed", "stubs/server/seed.json"));
        ShopServer server = new ShopServer(seed).start(port);
        System.out.println("Shop server on http://127.0.0.1:" + server.port() + "/ (seed " + seed + ")");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        // Any path ending in .png, .jpg, .jpeg or .gif, under any store or none, is drawn by image
        // and always sent as image/png. Everything else goes through Req and route, and each
        // failure becomes a JSON errors body.
        int status = 200;
        String type = "application/json; charset=utf-8";
        JsonElement json = null;
        byte[] out = null;
        try {
            if (ex.getRequestURI().getPath().matches("(?i).*\\.(png|jpe?g|gif)$")) {
                out = image(ex.getRequestURI().getPath());
                type = "image/png";
            } else {
                json = route(new Req(ex));
            }
        } catch (ApiError e) {
            // An ApiError keeps its own status and key. Any other RuntimeException, including a
            // request body that fails to parse, answers 500 with _ERR_GENERIC.
            status = e.status;
            json = errors(e.key, e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            json = errors("_ERR_GENERIC", "The server could not handle the request: " + e);
        }
        // Serialised before the headers are sent, because sendResponseHeaders needs the exact body
        // length.
        if (out == null) out = gson.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonObject errors(String key, String message) {
        return obj("errors", arr(obj("errorKey", key, "errorMessage", message, "errorCode", key)));
    }

    /**
     * Unchecked, so any helper can abort the request from deep inside a handler; handle turns it
     * into the status and the errors body.
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final String key;

        ApiError(int status, String key, String message) {
            super(message);
            this.status = status;
            this.key = key;
        }
    }

    /** One request: method, store, the path after the store id as decoded segments, query and JSON body. */
    private final class Req {
        /**
         * The constructor leaves store and args empty: route sets store, and each successful at
         * call sets args.
         */
        final String method, storeId, url, token;
        final String[] segments;
        final Map<String, List<String>> query = new HashMap<>();
        final JsonObject body;
        JsonObject store;
        List<String> args;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawQuery();
            // url is rebuilt from the Host header and the path, and is echoed as resourceId in
            // catalogue answers.
            url = "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath() + (raw == null ? "" : "?" + raw);
            Matcher m = STORE_PATH.matcher(ex.getRequestURI().getRawPath());
            // Any path outside the two store prefixes answers 404 before the body is read.
            if (!m.matches()) throw new ApiError(404, "_ERR_NOT_FOUND", "There is no resource at " + ex.getRequestURI().getPath() + ".");
            storeId = decode(m.group(2));
            // Trailing slashes are dropped, and split keeps empty inner segments. So "cart/@self/"
            // gives ["cart", "@self"], while "cart//@self" gives three segments and matches no
            // route.
            segments = m.group(3).replaceAll("/+$", "").split("/", -1);
            for (int i = 0; i < segments.length; i++) segments[i] = decode(segments[i]);
            if (raw != null) for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // A key without "=" gets the value "", and a repeated key such as facet or
                // contractId keeps every value in order. URLDecoder also turns "+" into a space.
                if (!pair.isEmpty()) query.computeIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), k -> new ArrayList<>())
                        .add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            }
            String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
            // An empty body, or one that is not a JSON object, becomes an empty object, so str on
            // it returns null instead of failing.
            JsonElement parsed = text.isEmpty() ? null : new JsonParser().parse(text);
            body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            // Only the first WCToken header counts.
            token = ex.getRequestHeaders().getFirst("WCToken");
        }

        String q(String key) {
            // The first value of the key, or null when it is absent.
            return qs(key).isEmpty() ? null : qs(key).get(0);
        }

        List<String> qs(String key) {
            return query.containsKey(key) ? query.get(key) : Collections.<String>emptyList();
        }

        int intQ(String key, int fallback) {
            // A missing parameter gives the fallback; one that is not an integer answers 400.
            try {
                return q(key) == null ? fallback : Integer.parseInt(q(key));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "_ERR_BAD_PARAMETER", "The parameter " + key + " must be a number.");
            }
        }

        String arg(int i) {
            // Only valid after at has matched, since that is what sets args.
            return args.get(i);
        }

        /** The signed-in user; a missing or unknown WCToken answers 401. */
        User user() {
            // The token is looked up exactly as login handed it out, "%2C" included.
            User u = token == null ? null : sessions.get(token);
            if (u == null) throw new ApiError(401, "_ERR_INVALID_COOKIE", "Your session has ended. Please sign in again.");
            return u;
        }

        /** The contractId parameters (ContractInterceptor), otherwise the store's own contracts. */
        List<String> contractIds() {
            // The contractId values are taken as given, one id per parameter, and replace the
            // store's list entirely.
            return qs("contractId").isEmpty() ? contractsOf(store) : qs("contractId");
        }
    }

    /** Matches method and path pattern; each "*" takes one segment into r.args. */
    private static boolean at(Req r, String method, String pattern) {
        String[] p = pattern.split("/");
        if (!r.method.equals(method) || p.length != r.segments.length) return false;
        List<String> args = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].equals("*")) args.add(r.segments[i]);
            else if (!p[i].equals(r.segments[i])) return false;
        }
        r.args = args;
        return true;
    }

    private synchronized JsonElement route(Req r) {
        // Every call, sign-in included, needs a known store. A store with no online key counts as
        // online, because bool treats a missing key as true.
        r.store = stores.get(r.storeId);
        if (r.store == null || !bool(r.store, "online"))
            throw new ApiError(404, "_ERR_STORE_NOT_FOUND", "The store " + r.storeId + " is not available.");
        if (at(r, "POST", "person/findStoreByUser")) return findStoreByUser(r);
        if (at(r, "POST", "loginidentity")) return login(r);
        if (at(r, "POST", "person/RESET_PASSWORD")) return resetPassword(r);
        if (at(r, "GET", "mobileapp/message")) return obj("error", message);
        if (at(r, "GET", "person/@self")) return person(r.user());
        if (at(r, "GET", "espot/*")) return espot(r, r.arg(0));
        if (at(r, "GET", "categoryview/@top")) return groups(r, children(null));
        // An unknown parent category answers 404; a leaf answers an empty list.
        if (at(r, "GET", "categoryview/byParentCategory/*")) return groups(r, children(category(r.arg(0)).id));
        if (at(r, "GET", "categoryview/byId/*")) return groups(r, Collections.singletonList(category(r.arg(0))));
        // Any other single segment is taken as a category identifier, not an id.
        if (at(r, "GET", "categoryview/*")) return groups(r, Collections.singletonList(categoryByIdentifier(r.arg(0))));
        if (at(r, "GET", "sitecontent/keywordSuggestionsByTerm/*")) return suggestions(r.arg(0));
        if (at(r, "GET", "productview/byCategory/*")) return search(r, null, category(r.arg(0)).id);
        // A categoryId in the query narrows a term search to that category and its descendants.
        if (at(r, "GET", "productview/bySearchTerm/*")) return search(r, r.arg(0), r.q("categoryId"));
        if (at(r, "GET", "productview/byId/*")) return productDetail(r, product(r.arg(0)));
        // Part numbers match without case and may name a SKU.
        if (at(r, "GET", "productview/findProductByPartNumber/*")) return productDetail(r, productByPart(r.arg(0)));
        if (at(r, "GET", "price")) return price(r);
        // productTax: the product has its own rate in catentryTax (tax-free: 0); otherwise the app adds the standard 10%.
        if (at(r, "GET", "tax/getCatentryTax/*")) return obj("productTax", product(r.arg(0)).taxFree, "catentryTax", taxRate(r.store, product(r.arg(0))));
        // With no current cart this answers 404, not an empty cart.
        if (at(r, "GET", "cart/@self")) return cartJson(r, r.user(), existingCart(r.user()), false);
        if (at(r, "DELETE", "cart/@self")) return clearCart(r.user());
        if (at(r, "POST", "cart")) return addToCart(r);
        if (at(r, "PUT", "cart/@self/update_order_item")) return updateCartItems(r);
        if (at(r, "PUT", "cart/@self/delete_order_item")) return deleteCartItem(r);
        if (at(r, "POST", "cart/@self/checkout")) return submitOrder(r);
        if (at(r, "POST", "currentOrder/update_order_comment")) return orderComment(r);
        if (at(r, "GET", "currentOrder/lockOrder/*")) return lockOrder(r, r.arg(0));
        if (at(r, "POST", "currentOrder/addOrderItemByBarCode")) return addByBarcode(r);
        if (at(r, "GET", "order/@history")) return orderHistory(r.user());
        if (at(r, "GET", "order/*")) return order(r, r.arg(0));
        if (at(r, "GET", "ext_requisition_list/@self")) return favouriteLists(r, r.user());
        if (at(r, "POST", "requisition_list")) return createFavouriteList(r);
        if (at(r, "POST", "requisition_list/*")) return updateFavouriteList(r, r.arg(0));
        // Known paths called with another method also end here with 404.
        throw new ApiError(404, "_ERR_NOT_FOUND", "There is no resource " + r.method + " " + String.join("/", r.segments) + ".");
    }

    // ---- sign-in ----

    private User userByLogon(String logonId) {
        // The logon id is trimmed and lower-cased to match the users key; null gives no user.
        return logonId == null ? null : users.get(logonId.trim().toLowerCase(Locale.ROOT));
    }

    /** The user's stores (none for an unknown user), each as the app reads it: the seed entry's upper-case keys. */
    private JsonElement findStoreByUser(Req r) {
        // An unknown logon id answers an empty list, not an error. Only keys that don't start with
        // a lower-case letter are copied, so STORE_ID, CONTRACT_ID and ISPOREQUIRED reach the app,
        // while online, taxRate and shippingCharge stay on the server.
        User u = userByLogon(str(r.body, "logonId"));
        JsonArray list = new JsonArray();
        if (u != null) for (String id : u.stores) {
            JsonObject store = new JsonObject();
            for (Map.Entry<String, JsonElement> e : stores.get(id).entrySet())
                if (!Character.isLowerCase(e.getKey().charAt(0))) store.add(e.getKey(), e.getValue());
            list.add(store);
        }
        return obj("Store Details", obj("Stores", list));
    }

    private JsonElement login(Req r) {
        // The logon id ignores case, but the password must match exactly.
        User u = userByLogon(str(r.body, "logonId"));
        if (u == null || !u.password.equals(str(r.body, "logonPassword")))
            throw new ApiError(401, "_ERR_INVALID_LOGONID_OR_PASSWORD",
                    "Either the username or the password entered is incorrect. Enter the information again.");
        // The token is the user id, a literal "%2C" and 32 random URL-safe characters. Every
        // sign-in adds a new token, and earlier ones keep working.
        String token = u.userId + "%2C" + secret();
        sessions.put(token, u);
        // WCTrustedToken is not recorded in sessions, so only WCToken signs later requests.
        return obj("userId", u.userId, "WCToken", token, "WCTrustedToken", u.userId + "%2C" + secret(),
                "personalizationID", System.currentTimeMillis() + "-" + (100000 + random.nextInt(900000)));
    }

    private String secret() {
        // 24 random bytes give exactly 32 Base64 characters, so there is no padding to strip.
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private JsonElement resetPassword(Req r) {
        // Changes nothing: it only confirms that the account exists and names it.
        User u = userByLogon(str(r.body, "logonId"));
        if (u == null)
            throw new ApiError(404, "_ERR_PERSON_NOT_FOUND", "No account was found for the username \"" + str(r.body, "logonId") + "\".");
        return obj("userId", u.userId, "logonId", u.logonId);
    }

    private static JsonObject person(User u) {
        return obj("userId", u.userId, "logonId", u.logonId, "firstName", u.firstName, "lastName", u.lastName,
                "name", u.firstName + " " + u.lastName, "email1", u.email, "phone1", u.phone);
    }

    // ---- home: marketing spots, categories, suggestions ----

    /** espot/{name}: the spot whose name and parent store make name ("restESpot_OPD"; "_null" for none); one with no items answers no spot data. */
    private JsonElement espot(Req r, String name) {
        Spot spot = null;
        // If several spots give the same name, the last in seed order wins.
        for (Spot s : espots) if ((s.name + "_" + s.parentStore).equals(name)) spot = s;
        if (spot == null) throw new ApiError(404, "_ERR_ESPOT_NOT_FOUND", "There is no marketing spot " + name + ".");
        JsonArray data = new JsonArray();
        for (int i = 0; i < spot.items.size(); i++) {
            JsonObject item = spot.items.get(i);
            // Item ids are the spot id, "0" and the 1-based position, so spot 3001's second item
            // is 300102. Every item needs an image. Its directory path is everything up to the
            // last "/", so "banners/a.png" gives "banners/" and a bare "a.png" gives "".
            String id = spot.id + "0" + (i + 1), image = str(item, "image");
            data.add(obj("baseMarketingSpotDataType", "MarketingContent", "baseMarketingSpotActivityID", id,
                    "baseMarketingSpotActivityName", str(item, "title"), "activityIdentifierID", spot.id, "activityPriority", String.valueOf(i + 1),
                    "contentId", id, "contentName", str(item, "title"), "contentStoreId", r.storeId,
                    "contentUrl", str(item, "url").replace("{storeId}", r.storeId), "contentMimeType", "image/png",
                    "attachmentUsageName", "IMAGE", "attachmentDisplaySequence", String.valueOf(i + 1),
                    "attachmentAsset", arr(obj("attachmentAssetId", id, "attachmentAssetPath", image, "attachmentAssetStoreId", r.storeId,
                            "attachmentAssetDirectoryPath", image.substring(0, image.lastIndexOf('/') + 1))),
                    "properties", new JsonArray()));
        }
        // A spot with no items still answers 200, with an empty MarketingSpotData array.
        return obj("resourceId", r.url, "resourceName", "espot", "MarketingSpotData", spot.items.isEmpty() ? new JsonArray()
                : arr(obj("eSpotName", name, "marketingSpotIdentifier", spot.id, "behavior", "0", "baseMarketingSpotActivityData", data,
                "defaultContentDisplaySequence", new JsonArray())));
    }

    private Category category(String id) {
        Category c = categories.get(id);
        if (c == null) throw new ApiError(404, "_ERR_CATEGORY_NOT_FOUND", "There is no category " + id + ".");
        return c;
    }

    private Category categoryByIdentifier(String identifier) {
        // Identifiers compare without case; the first match in seed order wins.
        for (Category c : categories.values()) if (c.identifier.equalsIgnoreCase(identifier)) return c;
        throw new ApiError(404, "_ERR_CATEGORY_NOT_FOUND", "There is no category " + identifier + ".");
    }

    /** The children of parentId (null: the top categories); a leaf has none. */
    private List<Category> children(String parentId) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories.values()) if (parentId == null ? c.parent == null : parentId.equals(c.parent)) list.add(c);
        return list;
    }

    /** resourceId is the request URL, so the answer to categoryview/@top carries "@top" as the app expects. */
    private JsonElement groups(Req r, List<Category> list) {
        // A top category gets no parentCatalogGroupID key at all, because obj leaves out the null.
        JsonArray views = new JsonArray();
        for (Category c : list)
            views.add(obj("uniqueID", c.id, "identifier", c.identifier, "name", c.name, "thumbnail", c.thumbnail,
                    "parentCatalogGroupID", c.parent == null ? null : arr(c.parent)));
        return obj("resourceId", r.url, "resourceName", "categoryview", "recordSetTotal", list.size(), "catalogGroupView", views);
    }

    /** Distinct product names, brands, keywords and category names containing the term, those starting with it first. */
    private JsonElement suggestions(String term) {
        // Candidates are gathered in seed order without exact duplicates, though "Pen" and "pen"
        // are both kept. A blank term matches every candidate.
        String t = term.trim().toLowerCase(Locale.ROOT);
        Set<String> candidates = new LinkedHashSet<>();
        // Keywords are comma-separated in the seed and trimmed here.
        for (Product p : products) {
            candidates.add(p.name);
            candidates.add(p.brand);
            for (String k : p.keywords.split(",")) candidates.add(k.trim());
        }
        for (Category c : categories.values()) candidates.add(c.name);
        List<String> hits = new ArrayList<>();
        for (String c : candidates) if (!c.isEmpty() && c.toLowerCase(Locale.ROOT).contains(t)) hits.add(c);
        // Candidates that start with the term sort first, then alphabetically without case: for
        // "pen", "Pens" comes before "Gel pen" even though "G" sorts earlier.
        hits.sort(Comparator.comparing((String c) -> !c.toLowerCase(Locale.ROOT).startsWith(t)).thenComparing(String.CASE_INSENSITIVE_ORDER));
        JsonArray entries = new JsonArray();
        for (String h : hits.subList(0, Math.min(20, hits.size()))) entries.add(obj("term", h));
        return obj("suggestionView", arr(obj("identifier", "Keyword", "entry", entries)));
    }

    // ---- catalogue: search, detail, price ----

    private Product product(String id) {
        Product p = byId.get(id);
        if (p == null) throw new ApiError(404, "_ERR_PRODUCT_NOT_FOUND", "There is no product " + id + ".");
        return p;
    }

    private Product productByPart(String partNumber) {
        Product p = byPart.get(partNumber.trim().toLowerCase(Locale.ROOT));
        if (p == null) throw new ApiError(404, "_ERR_PRODUCT_NOT_FOUND", "There is no product with the code " + partNumber + ".");
        return p;
    }

    /**
     * Products matching every word of the term ("*" or none: all) in the category and its
     * descendants; the facets (brands, price bands) count these before the facet filters apply;
     * then sorted by orderBy (1 brand, 2 category, 3 price up, 4 price down) and paged.
     */
    private JsonElement search(Req r, String term, String categoryId) {
        Set<String> cats = new LinkedHashSet<>();
        // An unknown categoryId answers 404.
        if (categoryId != null && !categoryId.isEmpty()) cats.add(category(categoryId).id);
        // Adds descendants pass by pass until a pass finds none, so depth and seed order don't
        // matter. With A above B above C, and C listed before B, the first pass adds B, the second
        // adds C and the third stops. With no category the set stays empty and every product is a
        // candidate.
        for (boolean grew = !cats.isEmpty(); grew; ) {
            grew = false;
            for (Category c : categories.values()) if (c.parent != null && cats.contains(c.parent)) grew |= cats.add(c.id);
        }
        List<String> words = new ArrayList<>();
        // Words split on spaces and plus signs. "*" and empty words are dropped, so "*" alone
        // lists everything.
        if (term != null) for (String w : term.toLowerCase(Locale.ROOT).split("[\\s+]+")) if (!w.isEmpty() && !w.equals("*")) words.add(w);
        List<Product> hits = new ArrayList<>();
        // SKUs are never hits themselves; a matching parent brings its SKUs inside its entry.
        for (Product p : products) if ((cats.isEmpty() || cats.contains(p.category)) && matches(p, words)) hits.add(p);
        // Counted before the facet filters below, so the facets returned stay the same when a
        // request narrows by one of them.
        JsonArray facets = facets(hits);
        for (String facet : r.qs("facet")) {
            if (facet.startsWith(BRAND_FACET + ":")) {
                // The brand value loses its quotes and compares without case, so
                // mfName_ntk_cs:"Alpha" keeps products whose brand is Alpha or alpha.
                String brand = facet.substring(BRAND_FACET.length() + 1).replace("\"", "");
                hits.removeIf(p -> !p.brand.equalsIgnoreCase(brand));
            } else if (facet.startsWith(PRICE_FACET + ":")) {
                // Several facets combine as AND. "price_AUD:({10 25} 25)" keeps prices from 10 up
                // to but not including 25, and "*" opens that end. The price compared is the list
                // price (for a parent, its lowest SKU price), not a contract price.
                Matcher m = PRICE_RANGE.matcher(facet);
                if (!m.find()) throw new ApiError(400, "_ERR_BAD_FACET", "The price facet " + facet + " is not a range.");
                double lo = m.group(1).equals("*") ? Double.NEGATIVE_INFINITY : Double.parseDouble(m.group(1));
                double hi = m.group(2).equals("*") ? Double.POSITIVE_INFINITY : Double.parseDouble(m.group(2));
                hits.removeIf(p -> p.price < lo || p.price >= hi);
            } else if (!facet.isEmpty()) {
                // A non-empty facet on any other field answers 400; an empty facet value is
                // ignored.
                throw new ApiError(400, "_ERR_BAD_FACET", "The facet " + facet + " is not known.");
            }
        }
        Comparator<Product> byName = Comparator.comparing(p -> p.name, String.CASE_INSENSITIVE_ORDER);
        String orderBy = r.q("orderBy");
        // Any other orderBy, or none, keeps seed order; each sort breaks ties by name without
        // case.
        if ("1".equals(orderBy)) hits.sort(Comparator.comparing((Product p) -> p.brand, String.CASE_INSENSITIVE_ORDER).thenComparing(byName));
        if ("2".equals(orderBy)) hits.sort(Comparator.comparing((Product p) -> categories.get(p.category).name, String.CASE_INSENSITIVE_ORDER).thenComparing(byName));
        if ("3".equals(orderBy)) hits.sort(Comparator.comparingDouble((Product p) -> p.price).thenComparing(byName));
        if ("4".equals(orderBy)) hits.sort(Comparator.comparingDouble((Product p) -> -p.price).thenComparing(byName));
        // Both are at least 1, so a pageNumber of 0 or less shows the first page.
        int pageSize = Math.max(1, r.intQ("pageSize", 50)), pageNumber = Math.max(1, r.intQ("pageNumber", 1));
        // from and to are clamped to the hit count. 7 hits with pageSize 3 and pageNumber 3 give
        // from 6 and to 7: one entry, with recordSetComplete "true". pageNumber 4 gives an empty
        // page.
        int from = Math.min(hits.size(), (pageNumber - 1) * pageSize), to = Math.min(hits.size(), from + pageSize);
        List<String> contractIds = r.contractIds();
        JsonArray entries = new JsonArray(), ext = new JsonArray();
        for (Product p : hits.subList(from, to)) {
            entries.add(entry(p, contractIds));
            // extList carries contract prices only for entries without SKUs that have a contract
            // price. A non-null best at quantity 1 guarantees that entitledPrices finds one at
            // every break, because which contracts apply doesn't depend on quantity. Hits are
            // top-level products, so catentryId_Parent here is the product's own id.
            if (p.skus.isEmpty() && best(p, 1, contractIds) != null)
                ext.add(obj("catentryId_Parent", Long.parseLong(p.parent == null ? p.id : p.parent.id), "catentryId_Child", Long.parseLong(p.id),
                        "partNumber", p.partNumber, "resourceName", "price", "EntitledPrice", entitledPrices(p, contractIds)));
        }
        // recordSetTotal counts every hit left after the facets; recordSetCount counts only this
        // page.
        return obj("resourceId", r.url, "resourceName", "productview", "recordSetTotal", hits.size(), "recordSetTotalMatches", hits.size(),
                "recordSetCount", to - from, "recordSetStartNumber", from, "recordSetComplete", String.valueOf(to >= hits.size()),
                "metaData", obj("price", "1"), "breadCrumbTrailEntryView", new JsonArray(), "facetView", facets,
                "catalogEntryView", entries, "extList", ext);
    }

    /** Every word starts some word of the product's name, description, code, brand, keywords or category. */
    private boolean matches(Product p, List<String> words) {
        // Splits on anything other than letters, digits and "-", so "0.7mm" becomes "0" and "7mm".
        // The word "0.7" then matches nothing, while "7mm" does.
        String[] tokens = (p.name + " " + p.description + " " + p.partNumber + " " + p.brand + " " + p.keywords + " "
                + categories.get(p.category).name).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}-]+");
        // Each word needs only a token that starts with it, so "gel" matches "gels"; no words
        // means every product matches.
        for (String w : words) {
            boolean found = false;
            for (String t : tokens) found |= t.startsWith(w);
            if (!found) return false;
        }
        return true;
    }

    /** Entry values go back URL-encoded, as the app sends them on unescaped as facet parameters. */
    private JsonArray facets(List<Product> hits) {
        // Brands that differ only in case are counted together under the spelling seen first, and
        // are sorted without case.
        Map<String, Integer> brands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        int[] bands = new int[PRICE_BANDS.length + 1];
        for (Product p : hits) {
            brands.merge(p.brand, 1, Integer::sum);
            // b ends at the first band whose upper bound exceeds the price: 9.99 goes to band 0,
            // 25 to band 2 (25 to 50), and 100 to band 4.
            int b = 0;
            while (b < PRICE_BANDS.length && p.price >= PRICE_BANDS[b]) b++;
            bands[b]++;
        }
        JsonArray brandEntries = new JsonArray(), priceEntries = new JsonArray();
        for (Map.Entry<String, Integer> e : brands.entrySet())
            brandEntries.add(obj("label", e.getKey(), "value", encode(BRAND_FACET + ":\"" + e.getKey() + "\""), "count", e.getValue().toString()));
        for (int b = 0; b < bands.length; b++) {
            if (bands[b] == 0) continue;
            // Bands with no products are left out. Labels run "({* 10} 10)", "({10 25} 25)" and so
            // on up to "({100 *} *)". The value is "price_AUD:" plus the label, URL-encoded, which
            // is the form PRICE_RANGE reads back.
            String lo = b == 0 ? "*" : String.valueOf((long) PRICE_BANDS[b - 1]), hi = b == PRICE_BANDS.length ? "*" : String.valueOf((long) PRICE_BANDS[b]);
            String label = "({" + lo + " " + hi + "} " + hi + ")";
            priceEntries.add(obj("label", label, "value", encode(PRICE_FACET + ":" + label), "count", String.valueOf(bands[b])));
        }
        return arr(obj("value", BRAND_FACET, "name", "Brand", "entry", brandEntries), obj("value", PRICE_FACET, "name", "Price", "entry", priceEntries));
    }

    private JsonElement productDetail(Req r, Product p) {
        return obj("resourceId", r.url, "resourceName", "productview", "recordSetTotal", 1, "recordSetCount", 1,
                "catalogEntryView", arr(entry(p, r.contractIds())));
    }

    /** A catalog entry as CatalogEntryView reads it; the offer and range prices follow the best contract. */
    private JsonObject entry(Product p, List<String> contractIds) {
        // A product without SKUs is an orderable item. One with SKUs is a ProductBean that is not
        // buyable and lists its SKUs instead.
        boolean single = p.skus.isEmpty();
        // The offer is the best contract price at the minimum order quantity, so for a moq of 12
        // it comes from the tier that covers 12.
        Price offer = best(p, p.moq, contractIds);
        JsonArray tiers = new JsonArray();
        List<Break> breaks = tiers(p);
        for (int i = 0; i < breaks.size(); i++) {
            // Each tier is priced by the best contract at its lowest quantity, or else at its list
            // price. With list prices 2.00 from 1, 1.80 from 10 and 1.60 from 50, and a 10%
            // contract, the tiers are 1 to 9 at 1.80, 10 to 49 at 1.62, and 50 up at 1.44. The
            // last tier has no MaximumQuantity, because obj drops the null.
            Price tier = best(p, breaks.get(i).min, contractIds);
            double value = tier == null ? breaks.get(i).price : tier.value;
            tiers.add(obj("unitPrice", money(value), "currency", "AUD", "MinimumQuantity", breaks.get(i).min,
                    "MaximumQuantity", i + 1 < breaks.size() ? breaks.get(i + 1).min - 1 : null, "priceInRange", value));
        }
        JsonArray skus = null;
        if (!single) {
            skus = new JsonArray();
            for (Product sku : p.skus) {
                // A SKU is priced at its moq (the parent's), falling back to its list price
                // without a contract.
                Price sp = best(sku, sku.moq, contractIds);
                skus.add(obj("SKUUniqueID", sku.id, "SKUPartNumber", sku.partNumber, "SKUitemPrice", money(sp == null ? sku.price : sp.value),
                        "Attributes", attributes(sku.defining, "Defining")));
            }
        }
        // Both image paths end in .jpg, so handle answers them with a generated image; the
        // thumbnail adds "_thumb" to the name.
        String images = "/wcsstore/PridarexCatalogAssetStore/images/products/" + p.image;
        // longDescription turns the "|" separators of specs into sentences, so "Blue ink|0.7mm
        // tip" gives "Blue ink. 0.7mm tip.". Display is always the list price; an Offer price is
        // added only when some contract applies.
        return obj("uniqueID", p.id, "partNumber", p.partNumber, "name", p.name, "shortDescription", p.description,
                "longDescription", p.specs.replace("|", ". ") + ".", "metaDescription", p.specs, "keyword", p.keywords,
                "thumbnail", images + "_thumb.jpg", "fullImage", images + ".jpg", "manufacturer", p.brand, BRAND_FACET, p.brand,
                "parentCategoryID", p.category, "parentProductID", p.parent == null ? null : p.parent.id, "buyable", String.valueOf(single),
                "catalogEntryTypeCode", single ? "ItemBean" : "ProductBean", "hasSingleSKU", single,
                "singleSKUCatalogEntryID", single ? p.id : null, "augmentedReality", p.ar ? "1" : "0",
                "price_AUD", money(p.price), "xprice_AUD", money(p.price),
                "price", offer == null ? arr(priceJson("Display", p.price)) : arr(priceJson("Display", p.price), priceJson("Offer", offer.value)),
                "XpriceRangeList", arr(obj("priceList", tiers)),
                "MOQ", arr(obj("moqQty", String.valueOf(p.moq), "moqCheck", p.moq > 1 ? "Y" : "N")),
                "Attributes", attributes(p.attributes, "Descriptive"), "SKUs", skus);
    }

    private static JsonArray attributes(Map<String, String> attributes, String usage) {
        // Each name/value pair becomes one attribute with that single value; entry marks a SKU's
        // attributes as Defining and a product's as Descriptive.
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> a : attributes.entrySet())
            list.add(obj("identifier", a.getKey(), "name", a.getKey(), "usage", usage, "displayable", "true",
                    "Values", arr(obj("identifier", a.getValue(), "values", a.getValue()))));
        return list;
    }

    private static JsonObject priceJson(String usage, double value) {
        return obj("usage", usage, "value", money(value), "currency", "AUD");
    }

    /** The price tiers: quantity 1 at the list price, then the seed's breaks. */
    private static List<Break> tiers(Product p) {
        // Quantity 1 is always priced at the product's price, so seed breaks with a minimum of 1
        // or less are dropped. The rest are sorted by minimum, so their seed order doesn't matter.
        List<Break> list = new ArrayList<>();
        list.add(new Break(1, p.price));
        for (Break b : p.breaks) if (b.min > 1) list.add(b);
        list.sort(Comparator.comparingInt(b -> b.min));
        return list;
    }

    private static double listPrice(Product p, double quantity) {
        // Takes the price of the last tier whose minimum the quantity reaches: with breaks from 1,
        // 10 and 50, quantity 12 gets the price from 10.
        double price = p.price;
        for (Break b : tiers(p)) if (quantity >= b.min) price = b.price;
        return price;
    }

    /** The lowest price any of the contracts gives at that quantity (a contract's fixed price or its discount), or null. */
    private Price best(Product p, double quantity, List<String> contractIds) {
        // Contract ids with no contract are skipped, so null means none of them exists. A fixed
        // price for the part number wins over the discount and ignores quantity. Otherwise the
        // discount is a fraction off the list price for that quantity, so 2.10 with 0.1 gives
        // 1.89, rounded to cents before comparing. On a tie, the contract listed first stays.
        Price best = null;
        for (String id : contractIds) {
            Contract c = contracts.get(id);
            if (c == null) continue;
            Double fixed = c.prices.get(p.partNumber);
            double value = round(fixed != null ? fixed : listPrice(p, quantity) * (1 - c.discount));
            if (best == null || value < best.value) best = new Price(c.id, value);
        }
        return best;
    }

    private JsonArray entitledPrices(Product p, List<String> contractIds) {
        // Callers check first that best is not null at quantity 1, because its value is read here
        // without a check. Gives one unit price per tier, plus the contract that prices quantity
        // 1.
        JsonArray unitPrices = new JsonArray();
        for (Break b : tiers(p))
            unitPrices.add(obj("quantity", obj("value", b.min, "uom", "C62"),
                    "price", obj("value", best(p, b.min, contractIds).value, "currency", "AUD")));
        return arr(obj("contractId", best(p, 1, contractIds).contractId, "partNumber", p.partNumber, "productId", p.id, "UnitPrice", unitPrices));
    }

    /** price?q=byCatalogEntryIds&catalogEntryId=..: each entry's entitled (contract) prices; none applying answers 404. */
    private JsonElement price(Req r) {
        // Only the byCatalogEntryIds form is answered. Each catalogEntryId may hold several
        // comma-separated ids and may repeat. An unknown id, or one without a contract price,
        // fails the whole request, and no ids at all answers 400.
        if (!"byCatalogEntryIds".equals(r.q("q"))) throw new ApiError(400, "_ERR_BAD_PARAMETER", "Only q=byCatalogEntryIds is supported.");
        JsonArray list = new JsonArray();
        for (String v : r.qs("catalogEntryId")) for (String id : v.split(",")) {
            Product p = product(id.trim());
            if (best(p, 1, r.contractIds()) == null)
                throw new ApiError(404, "_ERR_NO_ENTITLED_PRICE", "There is no contract price for " + p.partNumber + ".");
            list.addAll(entitledPrices(p, r.contractIds()));
        }
        if (list.size() == 0) throw new ApiError(400, "_ERR_BAD_PARAMETER", "catalogEntryId is required.");
        return obj("resourceName", "price", "EntitledPrice", list);
    }

    private static double taxRate(JsonObject store, Product p) {
        // Uses the store's taxRate, or 0.1 when it is unset; tax-free products and special items
        // (null product) carry 0.
        return p == null || p.taxFree ? 0 : num(store, "taxRate", 0.1);
    }

    // ---- cart and orders ----

    private Cart existingCart(User u) {
        Cart c = carts.get(u.userId);
        if (c == null) throw new ApiError(404, "_ERR_CART_NOT_FOUND", "There is no current shopping cart.");
        return c;
    }

    private static List<String> contractsOf(JsonObject store) {
        // A store without CONTRACT_ID has no contracts, so unless the request sends contractId
        // parameters, all its prices are list prices.
        List<String> ids = new ArrayList<>();
        if (store.has("CONTRACT_ID")) for (JsonElement e : store.getAsJsonArray("CONTRACT_ID")) ids.add(e.getAsString());
        return ids;
    }

    /** A cart or an order with its lines and totals; a special item (no product) costs 0 until priced by the store. */
    private JsonObject orderJson(JsonObject store, User u, String orderId, List<Line> lines, String status, List<String> contractIds, Cart cart) {
        // Each line is priced at its own quantity: the best contract price, else the list price of
        // its tier, and 0 for a special item. Amount and tax are rounded per line and then summed,
        // so 12 units at 1.62 make 19.44, with 1.94 tax at 10%.
        String storeId = store.get("STORE_ID").getAsString();
        double products = 0, tax = 0;
        JsonArray items = new JsonArray();
        for (Line l : lines) {
            Product p = l.product;
            Price best = p == null ? null : best(p, l.quantity, contractIds);
            double unit = p == null ? 0 : best != null ? best.value : listPrice(p, l.quantity);
            double amount = round(unit * l.quantity), lineTax = round(amount * taxRate(store, p));
            products += amount;
            tax += lineTax;
            items.add(obj("orderItemId", l.id, "partNumber", p == null ? "Special1" : p.partNumber, "productId", p == null ? null : p.id,
                    "productName", p == null ? l.comment : p.name, "comments", l.comment,
                    "productUrl", p == null ? null : "/wcs/resources/store/" + storeId + "/productview/byId/" + p.id,
                    "contractId", best == null ? null : best.contractId, "quantity", String.valueOf((long) l.quantity),
                    "unitPrice", money(unit), "orderItemPrice", money(amount), "salesTax", money(lineTax), "currency", "AUD",
                    "orderItemStatus", status, "createDate", l.created));
        }
        products = round(products);
        // No shipping is charged on an empty order or once the products reach freeShippingOver. A
        // store without that key never ships free, and one without shippingCharge charges 0.
        double shipping = lines.isEmpty() || products >= num(store, "freeShippingOver", Double.MAX_VALUE) ? 0 : num(store, "shippingCharge", 0);
        // The minimum order charge applies when a non-empty order's products come to less than
        // minOrderValue.
        double minCharge = !lines.isEmpty() && products < num(store, "minOrderValue", 0) ? num(store, "minOrderCharge", 0) : 0;
        // A store with discountOver takes discountPercent off as a negative adjustment: products
        // of 250 with discountOver 200 and discountPercent 5 give -12.50.
        double adjustment = products >= num(store, "discountOver", Double.MAX_VALUE) ? -round(products * num(store, "discountPercent", 0) / 100) : 0;
        // The minimum charge goes out twice, as x_field2 and in minOrderCharges. For example,
        // products 19.44, shipping 8.00 and a 5.00 minimum charge give a grandTotal of 32.44, with
        // the 1.94 tax apart. Null values, such as the orderComments of a seeded order, are left
        // out by obj.
        JsonObject o = obj("orderId", orderId, "orderStatus", status, "locked", String.valueOf(cart != null && cart.locked),
                "buyerId", u.userId, "storeUniqueID", storeId, "costCentre", u.costCentre,
                "x_isPurchaseOrderNumberRequired", str(store, "ISPOREQUIRED"), "orderComments", cart == null ? null : cart.comment,
                "totalProductPrice", money(products), "totalSalesTax", money(round(tax)), "totalShippingCharge", money(shipping),
                "totalAdjustment", money(adjustment), "x_field2", money(minCharge), "minOrderCharges", obj("minimumOrderCharges", minCharge),
                "grandTotal", money(round(products + shipping + minCharge + adjustment)), "grandTotalCurrency", "AUD",
                "lastUpdateDate", cart == null ? null : cart.updated, "recordSetTotal", String.valueOf(lines.size()), "orderItem", items);
        return o;
    }

    private JsonObject cartJson(Req r, User u, Cart c, boolean withContacts) {
        // The open cart always has status "P" and is priced afresh with the request's contracts on
        // every read; withContacts adds the user's addresses, as lockOrder and order ask for.
        JsonObject o = orderJson(r.store, u, c.orderId, c.lines, "P", r.contractIds(), c);
        if (withContacts) o.add("contact", contacts(u));
        return o;
    }

    private static JsonArray contacts(User u) {
        // The user's seed addresses, passed on as they are.
        JsonArray list = new JsonArray();
        for (JsonObject a : u.addresses) list.add(a);
        return list;
    }

    private JsonElement clearCart(User u) {
        // Removes the cart outright; the answer still names its order id.
        Cart c = existingCart(u);
        carts.remove(u.userId);
        return obj("orderId", c.orderId);
    }

    /** cart/ POST: lines by productId, partNumber or productCode, or (specialItem "true") special items described by their comment. */
    private JsonElement addToCart(Req r) {
        // The specialItem flag covers every item in the request. All items are checked before
        // addLines, so one bad item leaves the cart unchanged. The session is checked only after
        // them, so a bad item answers 400 even without a session.
        boolean special = "true".equalsIgnoreCase(str(r.body, "specialItem"));
        List<Line> added = new ArrayList<>();
        for (JsonObject item : items(r.body)) {
            if (special) {
                String comment = str(item, "comment") != null ? str(item, "comment") : str(item, "comments");
                if (comment == null || comment.trim().isEmpty())
                    throw new ApiError(400, "_ERR_SPECIAL_ITEM_DESCRIPTION", "Please describe the special item.");
                added.add(new Line(null, null, quantity(item), comment.trim()));
                continue;
            }
            // productId wins over partNumber, which wins over productCode; an unknown productId
            // fails even when a valid partNumber is also given.
            String id = str(item, "productId"), code = str(item, "partNumber") != null ? str(item, "partNumber") : str(item, "productCode");
            // Part numbers and product codes are trimmed and matched without case.
            Product p = id != null ? byId.get(id) : code == null ? null : byPart.get(code.trim().toLowerCase(Locale.ROOT));
            if (p == null) throw new ApiError(400, "_ERR_PROD_NOT_EXISTING", "The product code " + (id != null ? id : code) + " is not recognised.");
            added.add(new Line(null, p, quantity(item), null));
        }
        return addLines(r.user(), added);
    }

    /** currentOrder/addOrderItemByBarCode: looks each bar code up in the catalogue. */
    private JsonElement addByBarcode(Req r) {
        // Bar codes match exactly after trimming. As in addToCart, nothing is added unless every
        // code is known.
        List<Line> added = new ArrayList<>();
        for (JsonObject item : items(r.body)) {
            String code = str(item, "barCode") != null ? str(item, "barCode") : str(item, "productCode");
            Product p = code == null ? null : byBarcode.get(code.trim());
            if (p == null) throw new ApiError(404, "_ERR_BARCODE_NOT_FOUND", "No product has the bar code " + code + ".");
            added.add(new Line(null, p, quantity(item), null));
        }
        return addLines(r.user(), added);
    }

    /** Adds to the user's cart (made when missing); a product already in it gets the quantity added. */
    private JsonElement addLines(User u, List<Line> added) {
        // Parents with SKUs are refused before the cart is touched, so a failed request never
        // creates a cart.
        if (added.isEmpty()) throw new ApiError(400, "_ERR_NO_ITEMS", "The request has no order items.");
        for (Line l : added)
            if (l.product != null && !l.product.skus.isEmpty())
                throw new ApiError(400, "_ERR_PROD_NOT_ORDERABLE", l.product.name + " comes in several options; please choose one.");
        Cart c = carts.get(u.userId);
        if (c == null) carts.put(u.userId, c = new Cart(String.valueOf(nextId++)));
        JsonArray ids = new JsonArray();
        for (Line l : added) {
            Line existing = null;
            // A line with the same product object absorbs the quantity and keeps its id, so adding
            // 3 to a line of 5 leaves 8 under the same orderItemId. The same product twice in one
            // request also ends up as one line. Special items have no product, so each becomes a
            // new line.
            for (Line x : c.lines) if (l.product != null && x.product == l.product) existing = x;
            if (existing != null) existing.quantity += l.quantity;
            else c.lines.add(existing = new Line(String.valueOf(nextId++), l.product, l.quantity, l.comment));
            ids.add(obj("orderItemId", existing.id));
        }
        c.updated = now();
        return obj("orderId", c.orderId, "orderItem", ids);
    }

    private static List<JsonObject> items(JsonObject body) {
        List<JsonObject> list = new ArrayList<>();
        // A missing or non-array orderItem gives no items, which addLines answers with 400; an
        // element that is not an object throws and answers 500.
        if (body.has("orderItem") && body.get("orderItem").isJsonArray())
            for (JsonElement e : body.getAsJsonArray("orderItem")) list.add(e.getAsJsonObject());
        return list;
    }

    private static double quantity(JsonObject item) {
        // A missing quantity means 1; zero or a negative quantity answers 400.
        double q = str(item, "quantity") == null ? 1 : quantity(str(item, "quantity"));
        if (q <= 0) throw new ApiError(400, "_ERR_INVALID_QUANTITY", "The quantity must be more than zero.");
        return q;
    }

    /** A whole number, sent as text ("3" or "3.0") or as a JSON number. */
    private static double quantity(String text) {
        // A JSON number reaches here as its text through str, so 3 and "3.0" both give 3, while
        // 2.5 or a missing value answers 400. Zero and negatives pass, which the update handlers
        // use to remove an item.
        double q;
        try {
            q = Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            throw new ApiError(400, "_ERR_INVALID_QUANTITY", "The quantity " + text + " is not a number.");
        }
        if (q != Math.floor(q)) throw new ApiError(400, "_ERR_INVALID_QUANTITY", "The quantity must be a whole number.");
        return q;
    }

    private static Line line(List<Line> lines, String orderItemId) {
        // An unknown or missing id answers 404.
        for (Line l : lines) if (l.id.equals(orderItemId)) return l;
        throw new ApiError(404, "_ERR_ORDER_ITEM_NOT_FOUND", "There is no item " + orderItemId + ".");
    }

    /** Sets each line's quantity (0 removes it) and/or its comments. */
    private JsonElement updateCartItems(Req r) {
        // Items apply one by one, so an unknown id partway through answers 404 after the earlier
        // items have already changed.
        User u = r.user();
        Cart c = existingCart(u);
        JsonArray ids = new JsonArray();
        for (JsonObject item : items(r.body)) {
            Line l = line(c.lines, str(item, "orderItemId"));
            // Comments and quantity are each optional; an item with only a comment keeps its
            // quantity.
            if (str(item, "comments") != null) l.comment = str(item, "comments");
            if (str(item, "quantity") != null) l.quantity = quantity(str(item, "quantity"));
            // A quantity of 0 or less removes the line, and its id is still reported.
            if (l.quantity <= 0) c.lines.remove(l);
            ids.add(obj("orderItemId", l.id));
        }
        return afterChange(u, c, ids);
    }

    private JsonElement deleteCartItem(Req r) {
        // The item id is at the top of the body, not inside an orderItem list.
        User u = r.user();
        Cart c = existingCart(u);
        Line l = line(c.lines, str(r.body, "orderItemId"));
        c.lines.remove(l);
        return afterChange(u, c, arr(obj("orderItemId", l.id)));
    }

    /** A cart left without lines is gone (cart/@self then answers 404). */
    private JsonElement afterChange(User u, Cart c, JsonArray ids) {
        c.updated = now();
        if (c.lines.isEmpty()) carts.remove(u.userId);
        return obj("orderId", c.orderId, "orderItem", ids);
    }

    private JsonElement orderComment(Req r) {
        // An absent orderComments clears the comment.
        Cart c = existingCart(r.user());
        c.comment = str(r.body, "orderComments");
        c.updated = now();
        return obj("orderId", c.orderId);
    }

    private JsonElement lockOrder(Req r, String orderId) {
        // Only the current cart can be locked, and it is named by its order id. The flag is read
        // only by orderJson, where it shows as locked "true".
        User u = r.user();
        Cart c = carts.get(u.userId);
        if (c == null || !c.orderId.equals(orderId)) throw new ApiError(404, "_ERR_ORDER_NOT_FOUND", "There is no current order " + orderId + ".");
        c.locked = true;
        return cartJson(r, u, c, true);
    }

    /** order/{id}: the current cart or a placed order of the user, with the user's addresses as contacts. */
    private JsonElement order(Req r, String orderId) {
        User u = r.user();
        Cart c = carts.get(u.userId);
        // The current cart is tried first and is priced afresh; a placed order keeps the totals it
        // had when it was placed.
        if (c != null && c.orderId.equals(orderId)) return cartJson(r, u, c, true);
        for (Order o : orders.get(u.userId)) {
            if (!o.orderId.equals(orderId)) continue;
            // Copied, so the placedDate and contacts added here don't change the stored order.
            JsonObject json = o.json.deepCopy();
            json.addProperty("placedDate", o.placedDate);
            json.add("contact", contacts(u));
            return json;
        }
        throw new ApiError(404, "_ERR_ORDER_NOT_FOUND", "There is no order " + orderId + ".");
    }

    private JsonElement orderHistory(User u) {
        List<Order> list = new ArrayList<>(orders.get(u.userId));
        // Sorts newest first by comparing placedDate as text, which matches time order as long as
        // all dates share one fixed-width form such as now()'s.
        list.sort(Comparator.comparing((Order o) -> o.placedDate).reversed());
        JsonArray out = new JsonArray();
        for (Order o : list) {
            JsonObject json = o.json.deepCopy();
            // The history omits the lines and shows the placement date as lastUpdateDate too.
            json.remove("orderItem");
            json.addProperty("placedDate", o.placedDate);
            json.addProperty("lastUpdateDate", o.placedDate);
            out.add(json);
        }
        return obj("recordSetTotal", list.size(), "Order", out);
    }

    /** cart/@self/checkout: checks PO number, addresses and card, then places the cart as order status "I" (submitted). */
    private JsonElement submitOrder(Req r) {
        // Every check runs before anything changes, so a failed checkout leaves the cart as it
        // was.
        User u = r.user();
        Cart c = carts.get(u.userId);
        if (c == null) throw new ApiError(400, "_ERR_EMPTY_CART", "There is nothing in the cart to order.");
        String orderId = str(r.body, "orderId"), po = str(r.body, "purchaseorder_id"), method = str(r.body, "payMethodId");
        // An absent orderId, or ".", means the current cart.
        if (orderId != null && !orderId.equals(".") && !orderId.equals(c.orderId))
            throw new ApiError(400, "_ERR_ORDER_NOT_CURRENT", "The order " + orderId + " is not the current cart.");
        // Only the value true demands a purchase order number, whether it is sent as text in any
        // case or as a JSON boolean.
        if ("true".equalsIgnoreCase(str(r.store, "ISPOREQUIRED")) && (po == null || po.trim().isEmpty()))
            throw new ApiError(400, "_ERR_PO_REQUIRED", "A purchase order number is required for this account.");
        // Address ids are optional, but one that is given must be one of the user's seed
        // addresses.
        for (String key : new String[]{"shipping_address_id", "billing_address_id"}) {
            String id = str(r.body, key);
            boolean known = false;
            for (JsonObject a : u.addresses) known |= str(a, "addressId").equals(id);
            if (id != null && !known) throw new ApiError(400, "_ERR_ADDRESS_NOT_FOUND", "The address " + id + " is not one of yours.");
        }
        // Card details are checked only for a payMethodId other than PayByAccount; with no
        // payMethodId, nothing is checked.
        if (method != null && !method.equals("PayByAccount")) checkCard(r.body);
        Order o = new Order(c.orderId, now(), "I");
        // The order keeps the cart's id, is priced once more with the request's contracts, and is
        // then kept as it stands.
        o.json = orderJson(r.store, u, c.orderId, c.lines, "I", r.contractIds(), c);
        o.json.addProperty("locked", "false");
        // The checkout fields are copied onto the order as they were sent.
        for (String key : new String[]{"purchaseorder_id", "costCentre", "payMethodId", "shipping_address_id", "billing_address_id"})
            o.json.addProperty(key, str(r.body, key));
        orders.get(u.userId).add(o);
        // Removing the cart means the next add starts a new cart with a new order id.
        carts.remove(u.userId);
        return obj("orderId", c.orderId, "orderStatus", "I");
    }

    /** Card number by the Luhn check, a 3-4 digit security code, and an expiry not in the past. */
    private static void checkCard(JsonObject body) {
        // Spaces and hyphens are removed; a missing account becomes the text "null" and fails.
        String number = String.valueOf(str(body, "account")).replaceAll("[ -]", "");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            // Counting from the right, every second digit is doubled, with 9 taken off when that
            // exceeds 9, so a 7 in such a place counts 14 - 9 = 5. The total must be a multiple of
            // 10.
            sum += i % 2 == 0 ? d : d * 2 > 9 ? d * 2 - 9 : d * 2;
        }
        // Length and digits are checked after the sum, so the odd value a non-digit adds never
        // matters.
        if (!number.matches("\\d{12,19}") || sum % 10 != 0) throw new ApiError(400, "_ERR_CARD_NUMBER_INVALID", "The card number is not valid.");
        if (!String.valueOf(str(body, "cc_cvc")).matches("\\d{3,4}")) throw new ApiError(400, "_ERR_CARD_CVC_INVALID", "The card security code is not valid.");
        Calendar now = Calendar.getInstance();
        int month, year;
        try {
            // The year is compared as written, so it must have four digits: "27" is taken as year
            // 27 and fails, unlike in CreditCardForm, which adds 2000. A missing or unparseable
            // value becomes 0 and fails in the same way.
            month = Integer.parseInt(str(body, "expire_month"));
            year = Integer.parseInt(str(body, "expire_year"));
        } catch (NumberFormatException e) {
            month = year = 0;
        }
        // A card expiring in the current month still passes; Calendar.MONTH counts from 0, hence
        // the +1.
        if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1)
            throw new ApiError(400, "_ERR_CARD_EXPIRED", "The card has expired or its expiry date is not valid.");
    }

    // ---- favourites (requisition lists) ----

    private JsonElement favouriteLists(Req r, User u) {
        // Each item is priced at its own quantity: the best contract price, else the list price of
        // its tier. Items always have a product, since lists hold only catalogue lines.
        JsonArray lists = new JsonArray();
        for (FavList f : favourites.get(u.userId)) {
            JsonArray items = new JsonArray();
            for (Line l : f.items) {
                Price p = best(l.product, l.quantity, r.contractIds());
                items.add(obj("catentryID", l.product.id, "orderItemId", l.id, "partNumber", l.product.partNumber,
                        "orderItemName", l.product.name, "fullImage", "images/products/" + l.product.image + ".jpg",
                        "quantity", String.valueOf((long) l.quantity), "price", money(p == null ? listPrice(l.product, l.quantity) : p.value)));
            }
            lists.add(obj("orderId", f.id, "description", f.name, "status", "Y", "lastUpdate", f.updated, "orderItemsResult", items));
        }
        return obj("recordSetTotal", lists.size(), "recordSetCount", lists.size(), "recordSetStartNumber", 0,
                "isRecordSetCompleteIndicator", true, "requisitionDataBeansResult", lists);
    }

    private JsonElement createFavouriteList(Req r) {
        // Names are trimmed and need not be unique.
        User u = r.user();
        String name = str(r.body, "name");
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "_ERR_NAME_REQUIRED", "Please name the list.");
        FavList f = new FavList(String.valueOf(nextId++), name.trim());
        favourites.get(u.userId).add(f);
        return obj("requisitionListId", f.id);
    }

    /**
     * requisition_list/{id}?action=updateItem: {"partNumber","quantity"} adds the product or sets
     * its quantity; {"orderItemId","quantity"} sets an item's quantity; quantity 0 removes the item.
     */
    private JsonElement updateFavouriteList(Req r, String listId) {
        // The quantity is required: a missing one answers 400, and 0 or less removes the item.
        User u = r.user();
        if (!"updateItem".equals(r.q("action"))) throw new ApiError(400, "_ERR_BAD_PARAMETER", "Only action=updateItem is supported.");
        FavList f = null;
        for (FavList x : favourites.get(u.userId)) if (x.id.equals(listId)) f = x;
        if (f == null) throw new ApiError(404, "_ERR_LIST_NOT_FOUND", "There is no favourites list " + listId + ".");
        double quantity = quantity(str(r.body, "quantity"));
        Line item = null;
        // By orderItemId, the item must already be in the list. By partNumber, it is found by
        // product, or added when the quantity is above 0. A partNumber not in the list with
        // quantity 0 changes nothing, and the answer then has no orderItemId.
        if (str(r.body, "orderItemId") != null) {
            item = line(f.items, str(r.body, "orderItemId"));
        } else {
            String code = str(r.body, "partNumber");
            Product p = code == null ? null : byPart.get(code.trim().toLowerCase(Locale.ROOT));
            if (p == null) throw new ApiError(400, "_ERR_PROD_NOT_EXISTING", "The product code " + code + " is not recognised.");
            for (Line l : f.items) if (l.product == p) item = l;
            if (item == null && quantity > 0) f.items.add(item = new Line(String.valueOf(nextId++), p, quantity, null));
        }
        if (item != null) item.quantity = quantity;
        if (item != null && quantity <= 0) f.items.remove(item);
        f.updated = now();
        return obj("requisitionListId", f.id, "orderItemId", item == null ? null : arr(item.id));
    }

    // ---- images ----

    /** A small PNG: a disc on a transparent ground, its colour from the path; banners are wide and filled. */
    private byte[] image(String path) throws IOException {
        // Cached per path, so the same path always gives the same bytes.
        byte[] cached = images.get(path);
        if (cached != null) return cached;
        boolean banner = path.toLowerCase(Locale.ROOT).contains("banner");
        BufferedImage img = new BufferedImage(banner ? 480 : 160, 160, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The hue comes from the low 16 bits of the path's String hash, so a path keeps its colour
        // across runs.
        Color colour = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.55f, 0.85f);
        g.setColor(colour);
        // Banners are 480 by 160 and filled with the colour under a white disc. Other images are
        // 160 square and transparent, with a coloured disc 120 across in the centre.
        if (banner) g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(banner ? Color.WHITE : colour);
        g.fillOval(img.getWidth() / 2 - 60, 20, 120, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(path, out.toByteArray());
        return out.toByteArray();
    }

    // ---- helpers ----

    /** A JSON object from key, value pairs; null values are left out. */
    private static JsonObject obj(Object... keyValues) {
        // Takes keys and values in turn, so the argument count must be even. Numbers and booleans
        // stay JSON numbers and booleans, other values become strings, and null values are
        // skipped, which is how optional fields vanish from answers.
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    /** A JSON array of elements or strings. */
    private static JsonArray arr(Object... items) {
        // Elements go in as they are; anything else goes in as its toString text.
        JsonArray a = new JsonArray();
        for (Object item : items) {
            if (item instanceof JsonElement) a.add((JsonElement) item);
            else a.add(item.toString());
        }
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // A missing key, JSON null or a null object gives null. Numbers and booleans come back as
        // text (3 as "3"), and objects and arrays as their JSON text.
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double num(JsonObject o, String key, double fallback) {
        // A missing or null key gives the fallback; a value that isn't a number throws, which
        // handle answers with 500.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : fallback;
    }

    private static boolean bool(JsonObject o, String key) {
        // A missing key counts as true.
        return !o.has(key) || o.get(key).getAsBoolean();
    }

    private static String decode(String s) {
        // A malformed escape such as "%zz" comes back undecoded instead of failing; "+" decodes to
        // a space.
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static double round(double v) {
        // Rounds to cents: 1.944 gives 1.94 and 19.446 gives 19.45.
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        // Locale.US keeps a decimal point and two places whatever the default locale, so 12.5
        // gives "12.50".
        return String.format(Locale.US, "%.2f", v);
    }

    private static String now() {
        // Gives a UTC timestamp with milliseconds and a literal Z; a fresh formatter is made for
        // each call, since SimpleDateFormat keeps state while formatting.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    // ---- seed and state ----

    static final class Seed {
        List<JsonObject> stores = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Contract> contracts = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Spot> espots = new ArrayList<>();
        String message;
    }

    /**
     * userId keys the carts, orders and favourites maps; the first store in stores prices the
     * seeded orders.
     */
    static final class User {
        String logonId, password, userId, firstName, lastName, email, phone, costCentre;
        List<String> stores = new ArrayList<>();
        List<JsonObject> addresses = new ArrayList<>();
        List<SeedOrder> orders = new ArrayList<>();
        List<SeedList> favourites = new ArrayList<>();
    }

    /**
     * discount is a fraction taken off the list price (0.1 is 10%); prices fixes the price per
     * part number, whatever the quantity.
     */
    static final class Contract {
        String id, name;
        double discount;
        Map<String, Double> prices = new HashMap<>();
    }

    /**
     * parent is the parent category's id, or null for a top category.
     */
    static final class Category {
        String id, identifier, name, thumbnail, parent;
    }

    /**
     * Gson skips the transient fields, and the constructor sets them for SKUs; on top-level
     * products, parent stays null and defining stays empty.
     */
    static final class Product {
        String id, partNumber, name, brand, category, description, specs, keywords = "", image, barcode;
        double price;
        int moq;
        boolean taxFree, ar;
        Map<String, String> attributes = new LinkedHashMap<>();
        List<Break> breaks = new ArrayList<>();
        List<Product> skus = new ArrayList<>();
        transient Product parent;
        transient Map<String, String> defining = new LinkedHashMap<>();
    }

    /**
     * A unit price that applies from min units upward.
     */
    static final class Break {
        int min;
        double price;

        Break(int min, double price) {
            this.min = min;
            this.price = price;
        }
    }

    static final class Spot {
        String id, name, parentStore;
        List<JsonObject> items = new ArrayList<>();
    }

    static final class SeedOrder {
        String orderId, placedDate, status;
        List<SeedLine> lines = new ArrayList<>();
    }

    static final class SeedList {
        String name;
        List<SeedLine> items = new ArrayList<>();
    }

    static final class SeedLine {
        String partNumber;
        double quantity;
    }

    /**
     * Records the contract that gave the price, as sent back in contractId.
     */
    static final class Price {
        final String contractId;
        final double value;

        Price(String contractId, double value) {
            this.contractId = contractId;
            this.value = value;
        }
    }

    /**
     * product is null for a special item, which is described by its comment. id is null on lines
     * built from a request until addLines copies them into the cart with a new id. created is
     * stamped when the line is made.
     */
    static final class Line {
        final String id, created = now();
        final Product product;
        double quantity;
        String comment;

        Line(String id, Product product, double quantity, String comment) {
            this.id = id;
            this.product = product;
            this.quantity = quantity;
            this.comment = comment;
        }
    }

    /**
     * orderId stays fixed while the cart lives; updated is stamped on each change.
     */
    static final class Cart {
        final String orderId;
        final List<Line> lines = new ArrayList<>();
        String comment, updated = now();
        boolean locked;

        Cart(String orderId) {
            this.orderId = orderId;
        }
    }

    /**
     * json is the snapshot priced at placement.
     */
    static final class Order {
        final String orderId, placedDate, status;
        JsonObject json;

        Order(String orderId, String placedDate, String status) {
            this.orderId = orderId;
            this.placedDate = placedDate;
            this.status = status;
        }
    }

    /**
     * updated is stamped on creation and on each item update.
     */
    static final class FavList {
        final String id, name;
        final List<Line> items = new ArrayList<>();
        String updated = now();

        FavList(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
