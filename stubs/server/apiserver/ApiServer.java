package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.util.XorEncoder;
import de.brilevel.simdashboard.model.ButtonCodes;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's design, account and map-info HTTP API (the endpoints that OpenAPIClient,
 * AuthenticatedAPIClient, MapInfoAPIClient and SessionManager call). Uploaded designs are stored
 * as files in the data folder and served back: search by text and tag, design info and download
 * by id, my designs, account deletion. Sign-in is a plain stand-in: the accounts are the
 * "name=password" lines of accounts.properties in the data folder; a refresh gives new tokens, and
 * its refresh token serves once. Purchases reported to it are
 * never verified, so it answers unpaid (no SKUs, no success). Map infos are the JSON array in
 * mapinfo.json of the data folder.
 *
 * Start: java apiserver.ApiServer PORT DATA_FOLDER
 */
public class ApiServer extends NanoHTTPD {
    private static final int PAGE_SIZE = 20;

    private final Gson gson = new Gson();
    private final File dataDir;
    private final File designDir;
    private final Map<String, String> tokens = new HashMap<>();

    public ApiServer(int port, File dataDir) {
        super("127.0.0.1", port);
        this.dataDir = dataDir;
        this.designDir = new File(dataDir, "designs");
        designDir.mkdirs();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer(Integer.parseInt(args[0]), new File(args[1]));
        server.start(SOCKET_READ_TIMEOUT, false);
        System.out.println("API stand-in on http://127.0.0.1:" + server.getListeningPort() + "/");
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        Map<String, String> files = new HashMap<>();
        try {
            session.parseBody(files);
            String[] path = session.getUri().replaceAll("^/+", "").split("/");
            Map<String, List<String>> params = session.getParameters();
            String user = userOf(session.getHeaders().get("authorization"));
            String endpoint = path[0].equals("v2") && path.length > 1 ? path[1] : path[0];
            switch (endpoint) {
                case "token":
                    return token(params);
                case "searchdesign":
                    return json(designs(design -> !hidden(design) && matches(design, param(params, "text"))));
                case "designswtags":
                    return designsWithTags(params);
                case "gettags":
                    return tags(param(params, "selected_tags"));
                case "design":
                    // the app asks by the id it shares: the design id in base 36; for an id it does not hold the
                    // server finds no design (an empty list), which the app reports as a design it could not fetch
                    JsonObject design = load(Long.toString(Long.parseLong(path[2], 36)));
                    return json(design == null ? new JsonArray() : design);
                case "download":
                    return download(path[2]);
                case "mapinfo":
                    return mapInfo(Integer.parseInt(param(params, "version")));
                case "purchased":
                case "addpurchases":
                case "syncpurchases":
                    return json(result(false));
                default:
                    break;
            }
            if (user == null) {
                return status(Response.Status.UNAUTHORIZED);
            }
            switch (endpoint) {
                case "login":
                    return login(user);
                case "myaccount":
                    return account(user);
                case "mydesigns":
                    return json(designs(design -> user.equals(design.get("author").getAsString())));
                case "upload":
                    return upload(user, params, files);
                case "deletemyaccount":
                    return deleteAccount(user);
                default:
                    return status(Response.Status.NOT_FOUND);
            }
        } catch (IOException | ResponseException | RuntimeException e) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", String.valueOf(e));
        }
    }

    private Response token(Map<String, List<String>> params) throws IOException {
        String user;
        if ("refresh_token".equals(param(params, "grant_type"))) {
            user = tokens.remove(param(params, "refresh_token"));
        } else {
            String password = accounts().getProperty(param(params, "username"));
            user = password != null && password.equals(param(params, "password")) ? param(params, "username") : null;
        }
        if (user == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            // the app takes 401 for a refused login (SessionManager), and shows it
            return newFixedLengthResponse(Response.Status.UNAUTHORIZED, "application/json", error.toString());
        }
        JsonObject token = new JsonObject();
        token.addProperty("access_token", newToken(user));
        token.addProperty("refresh_token", newToken(user));
        token.addProperty("token_type", "Bearer");
        return json(token);
    }

    private Response login(String user) throws IOException {
        JsonObject login = result(true);
        login.addProperty("userid", userId(user));
        login.addProperty("initial", user.substring(0, 1).toUpperCase(Locale.ROOT));
        login.add("skus", new JsonArray());
        return json(login);
    }

    private Response account(String user) throws IOException {
        JsonObject account = result(true);
        account.addProperty("userid", userId(user));
        account.addProperty("name", user);
        return json(account);
    }

    private Response designsWithTags(Map<String, List<String>> params) throws IOException {
        List<String> selected = tagList(param(params, "selected_tags"));
        String game = param(params, "game");
        JsonObject all = designs(design -> !hidden(design) && tagsOf(design).containsAll(selected)
                && (game == null || "0".equals(game) || game.equals(design.get("game").getAsString())));
        JsonArray list = all.getAsJsonArray("designs");
        int page = Math.max(1, Integer.parseInt(param(params, "page")));
        // get_prevs asks for the pages before this one as well
        int from = "true".equals(param(params, "get_prevs")) ? 0 : (page - 1) * PAGE_SIZE;
        JsonArray pageList = new JsonArray();
        for (int i = from; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            pageList.add(list.get(i));
        }
        all.add("designs", pageList);
        all.addProperty("totalpages", Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return json(all);
    }

    private Response tags(String selectedTags) throws IOException {
        Set<String> available = new LinkedHashSet<>();
        for (JsonElement design : designs(design -> !hidden(design)).getAsJsonArray("designs")) {
            available.addAll(tagsOf(design.getAsJsonObject()));
        }
        JsonObject tags = new JsonObject();
        tags.add("available_tags", tagObjects(new ArrayList<>(available)));
        tags.add("selected_tags", tagObjects(tagList(selectedTags)));
        return json(tags);
    }

    private Response upload(String user, Map<String, List<String>> params, Map<String, String> files)
            throws IOException {
        JsonObject info = JsonParser.parseString(part(params, files, "info")).getAsJsonObject();
        // the app sends the id this server gave the design (0 for a design not uploaded before), so an update keeps its id
        String sentId = info.has("id") ? info.get("id").getAsString() : "0";
        JsonObject design = null;
        for (JsonElement mine : designs(d -> user.equals(d.get("author").getAsString())
                && sentId.equals(d.get("id").getAsString())).getAsJsonArray("designs")) {
            design = mine.getAsJsonObject();
        }
        int version = design == null ? 1 : design.get("versioncode").getAsInt() + 1;
        int id = design == null ? nextId() : design.get("id").getAsInt();
        info.addProperty("id", id);
        info.addProperty("versioncode", version);
        info.addProperty("userid", userId(user));
        info.addProperty("author", user);
        String game = part(params, files, "game");
        info.addProperty("game", game);
        JsonArray tags = new JsonArray();
        tags.add("game" + game);
        // the categories the app's design browser asks a game's designs by
        ButtonCodes.getCarCategories(Integer.parseInt(game)).forEach(tags::add);
        // the tags the user typed in the upload dialog, which the app sends as the info's changelog
        tagList(info.has("changelog") ? info.get("changelog").getAsString() : null).forEach(tags::add);
        info.add("tags", tags);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(designDir, id + ".zip")))) {
            zip.putNextEntry(new ZipEntry(entryName("design_data.json")));
            zip.write(part(params, files, "qrdata").getBytes(StandardCharsets.UTF_8));
            for (Map.Entry<String, String> file : files.entrySet()) {
                // the file parts carry a file name, the other fields are JSON parts
                String fileName = param(params, file.getKey());
                if (fileName == null) {
                    continue;
                }
                zip.putNextEntry(new ZipEntry(entryName(new File(fileName).getName())));
                Files.copy(new File(file.getValue()).toPath(), zip);
            }
        }
        Files.write(new File(designDir, id + ".json").toPath(), info.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject result = result(true);
        result.addProperty("designid", id);
        result.addProperty("versioncode", version);
        result.addProperty("userid", userId(user));
        return json(result);
    }

    // The app's community provider opens an entry of a downloaded design by its name XOR-ed with the app's design
    // secret (DesignUploader.buildContentUri); the stand-in stores the entries' bytes as uploaded.
    private static String entryName(String name) {
        return XorEncoder.encodeXor(name, "JL2656N75FI5SAOB7E312KGK750560RHKT7O");
    }

    private Response download(String id) throws IOException {
        File zip = new File(designDir, new File(id).getName() + ".zip");
        if (!zip.isFile()) {
            return status(Response.Status.NOT_FOUND);
        }
        InputStream in = new FileInputStream(zip);
        return newFixedLengthResponse(Response.Status.OK, "application/zip", in, zip.length());
    }

    private Response deleteAccount(String user) throws IOException {
        for (JsonElement design : designs(d -> user.equals(d.get("author").getAsString())).getAsJsonArray("designs")) {
            String id = design.getAsJsonObject().get("id").getAsString();
            new File(designDir, id + ".json").delete();
            new File(designDir, id + ".zip").delete();
        }
        Properties accounts = accounts();
        accounts.remove(user);
        try (OutputStream out = new FileOutputStream(new File(dataDir, "accounts.properties"))) {
            accounts.store(out, null);
        }
        tokens.values().removeIf(user::equals);
        JsonObject result = result(true);
        result.addProperty("sendemailto", "");
        return json(result);
    }

    private Response mapInfo(int currentVersion) throws IOException {
        File file = new File(dataDir, "mapinfo.json");
        JsonArray maps = file.isFile()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray()
                : new JsonArray();
        int version = (int) (file.lastModified() / 1000);
        JsonObject update = result(true);
        update.addProperty("version", version);
        update.addProperty("outdated", currentVersion < version);
        update.add("mapinfos", maps);
        return json(update);
    }

    private interface Filter {
        boolean accept(JsonObject design);
    }

    private JsonObject designs(Filter filter) throws IOException {
        JsonArray list = new JsonArray();
        File[] files = designDir.listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(files);
        for (File file : files) {
            JsonObject design = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            if (filter.accept(design)) {
                list.add(design);
            }
        }
        JsonObject designs = result(true);
        designs.addProperty("totalpages", 1);
        designs.add("designs", list);
        return designs;
    }

    private int nextId() throws IOException {
        int id = 46655; // the first shared id, "1000" in base 36, has the 4 characters the app's ID check asks for
        for (JsonElement design : designs(design -> true).getAsJsonArray("designs")) {
            id = Math.max(id, design.getAsJsonObject().get("id").getAsInt());
        }
        return id + 1;
    }

    private JsonObject load(String id) throws IOException {
        File file = new File(designDir, new File(id).getName() + ".json");
        return file.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject() : null;
    }

    private static boolean hidden(JsonObject design) {
        return design.has("hidden") && design.get("hidden").getAsBoolean();
    }

    private static boolean matches(JsonObject design, String text) {
        String query = text == null ? "" : text.toLowerCase(Locale.ROOT);
        for (String field : new String[]{"name", "description", "author"}) {
            if (design.has(field) && design.get(field).getAsString().toLowerCase(Locale.ROOT).contains(query)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> tagsOf(JsonObject design) {
        List<String> tags = new ArrayList<>();
        if (design.has("tags")) {
            design.getAsJsonArray("tags").forEach(tag -> tags.add(tag.getAsString()));
        }
        return tags;
    }

    private static List<String> tagList(String tags) {
        List<String> list = new ArrayList<>();
        for (String tag : tags == null ? new String[0] : tags.split(",")) {
            if (!tag.trim().isEmpty()) {
                list.add(tag.trim());
            }
        }
        return list;
    }

    private static JsonArray tagObjects(List<String> resids) {
        JsonArray array = new JsonArray();
        for (String resid : resids) {
            JsonObject tag = new JsonObject();
            tag.addProperty("resid", resid);
            tag.addProperty("name", resid);
            array.add(tag);
        }
        return array;
    }

    private Properties accounts() throws IOException {
        Properties accounts = new Properties();
        File file = new File(dataDir, "accounts.properties");
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                accounts.load(in);
            }
        }
        return accounts;
    }

    private int userId(String user) throws IOException {
        return new ArrayList<>(new TreeSet<>(accounts().stringPropertyNames())).indexOf(user) + 1;
    }

    private String newToken(String user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private String userOf(String authorization) {
        return authorization == null ? null : tokens.get(authorization.replaceFirst("^Bearer ", ""));
    }

    private static String param(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    // A multipart field with a content type (the JSON parts) arrives as a file.
    private static String part(Map<String, List<String>> params, Map<String, String> files, String name)
            throws IOException {
        if (!files.containsKey(name)) {
            return param(params, name);
        }
        String text = new String(Files.readAllBytes(new File(files.get(name)).toPath()), StandardCharsets.UTF_8);
        JsonElement value = JsonParser.parseString(text);
        return value.isJsonPrimitive() ? value.getAsString() : text;
    }

    private static JsonObject result(boolean success) {
        JsonObject result = new JsonObject();
        result.addProperty("success", success);
        return result;
    }

    private Response json(JsonElement body) {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        return newFixedLengthResponse(Response.Status.OK, "application/json", new ByteArrayInputStream(bytes), bytes.length);
    }

    private static Response status(Response.Status status) {
        return newFixedLengthResponse(status, "text/plain", status.getDescription());
    }
}
