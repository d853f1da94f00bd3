/*
 * Stand-in for the company's HRMS server, which can't be had here. It serves every call of the
 * app's network/apis/UserManagement.kt on loopback, keeps real state seeded from seed.json
 * (companies, employees, work locations, expense types, currencies) and computes each answer from
 * that state and the request.
 *
 * Alone:  java -cp ~/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar \
 *              stubs/server/server/HrmsServer.java 18080 [stubs/server/seed.json]
 * Tests:  HrmsServer s = HrmsServer.start();  s.baseUrl();  s.punches();  s.stop();
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One synchronized handle() routes each request by its slash-collapsed, lower-cased path and its
 * method to a handler, which reads a JSON body, query or multipart form, runs its checks in order
 * and answers through envelope() (200 with a "Response" wrapper) or send(). Most failed checks
 * still answer 200 with a false success flag, while a RuntimeException from malformed input
 * becomes a 400. Registration and login store a fresh hex token on the Employee, and authorized()
 * compares it for punches, expense types and claims; expireToken() clears it. Punches are judged
 * by haversine distance against each work location's radius, and punches and claims get ids of
 * list size plus one.
 */
public final class HrmsServer {
    /** Same key, mode and padding as the app's cryptographic/TripleDes.kt. */
    public static final String TDES_KEY = "CuckooTechLoginKey#2020!";
    static final String TDES_MODE = "DESede/ECB/PKCS5Padding";
    /** Module names; the first three equal the app's attendance_flag, expense_flag and hrms strings. */
    public static final List<String> MODULES = List.of("Attendance", "Expense", "ESS", "Onboarding");
    public static final String ONBOARD_OK = "Record Inserted Successfully\r\n";
    public static final Path DEFAULT_SEED = Paths.get("stubs/server/seed.json");
    static final String EXPIRED = "Your session has expired. Please log in again.";

    // ---- state (seed classes are filled by Gson from seed.json) ----
    public static class Company {
        public String code, name;
        public List<WorkLocation> workLocations = new ArrayList<>();
        public List<ExpenseType> expenseTypes = new ArrayList<>();
        public List<Currency> currencies = new ArrayList<>();
    }
    public static class WorkLocation { public String id, name; public double latitude, longitude, radiusMeters; }
    public static class ExpenseType { public int id; public String name; }
    public static class Currency { public int id; public String name; public double rate; }
    public static class Employee {
        public String code, companyCode, name, mobile, password, appType;
        public Set<String> modules = new LinkedHashSet<>();
        public String token, macAddress; // set by registration / login
    }
    public static class Punch {
        public int serverId, appId;
        public String employeeCode, time, locationName, nearestLocation, syncStatus;
        public double latitude, longitude, distanceMeters;
        public int isValid;
        public boolean hasImage, bulk;
    }
    public static class Claim {
        public int serverId;
        public String employeeCode, expAppId, claimFor, reason;
        public int currencyId;
        public double amount, amountInBase;
        public boolean valid;
        public JsonObject request;
        public Map<String, byte[]> files = new LinkedHashMap<>(); // part name -> bytes
        public Map<String, String> fileNames = new LinkedHashMap<>(); // part name -> file name
    }
    public static class Onboarding { public JsonObject request; public boolean accepted; public String answer; }
    static class Seed { List<Company> companies; List<Employee> employees; }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Company> companies = new LinkedHashMap<>();
    private final Map<String, Employee> employees = new LinkedHashMap<>();
    private final List<Punch> punches = new ArrayList<>();
    private final List<Claim> claims = new ArrayList<>();
    private final List<Onboarding> onboardings = new ArrayList<>();
    private final Map<String, Employee> portalSessions = new HashMap<>();
    private HttpServer http;

    // ---- entry points ----
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        HrmsServer s = start(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED);
        System.out.println("HRMS stand-in listening at " + s.baseUrl());
    }

    /** Starts on a free loopback port with the default seed (paths relative to the project root). */
    public static HrmsServer start() throws IOException { return start(0, DEFAULT_SEED); }

    public static HrmsServer start(int port, Path seedFile) throws IOException {
        HrmsServer s = new HrmsServer();
        Seed seed = s.gson.fromJson(Files.readString(seedFile), Seed.class);
        for (Company c : seed.companies) s.companies.put(c.code, c);
        for (Employee e : seed.employees) s.employees.put(e.code, e);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public int port() { return http.getAddress().getPort(); }
    public void stop() { http.stop(0); }

    // ---- test API: read state, change it for scenarios ----
    public synchronized List<Punch> punches() { return new ArrayList<>(punches); }
    public synchronized List<Claim> claims() { return new ArrayList<>(claims); }
    public synchronized List<Onboarding> onboardings() { return new ArrayList<>(onboardings); }
    public synchronized Employee employee(String code) { return employees.get(code); }
    public synchronized void setModule(String code, String module, boolean on) {
        if (on) employees.get(code).modules.add(module); else employees.get(code).modules.remove(module);
    }
    public synchronized void setAppType(String code, String appType) { employees.get(code).appType = appType; }
    public synchronized void expireToken(String code) { employees.get(code).token = null; }

    // ---- dispatch ----
    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            // "//hrms_API/..." (the app's double slash) parses as an authority: put it back in the path
            URI u = ex.getRequestURI();
            String path = (u.getScheme() == null && u.getRawAuthority() != null ? "/" + u.getRawAuthority() : "")
                    + u.getRawPath();
            path = path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
            boolean post = ex.getRequestMethod().equalsIgnoreCase("POST");
            switch (path) {
                case "/account/mobileuserregistration": if (post) { register(ex); return; } break;
                case "/account/mobileuserlogin": if (post) { login(ex); return; } break;
                case "/account/addmobileemployeepunches": if (post) { punch(ex); return; } break;
                case "/account/addmobileemployeesyncpunches": if (post) { bulkPunch(ex); return; } break;
                case "/account/getmenulist": if (post) { menus(ex); return; } break;
                case "/expense/getexpensetype": if (post) { expenseTypes(ex); return; } break;
                case "/expense/submitexpenseclaim": if (post) { claim(ex); return; } break;
                case "/test_api/getworklocation/worklocationlist": if (!post) { workLocations(ex); return; } break;
                case "/testempmasteruploadapi/api/uploadempmaster": if (post) { onboard(ex); return; } break;
                case "/hrms_api/ssowebapi/api/sso/authenticate": if (!post) { signOn(ex); return; } break;
                case "/hrms_api/portal": if (!post) { portal(ex); return; } break;
                default: send(ex, 404, "application/json", gson.toJson(Map.of("Message", "No resource at " + path)));
                    return;
            }
            send(ex, 405, "application/json", gson.toJson(Map.of("Message", "Method not allowed")));
        } catch (RuntimeException bad) { // malformed JSON or multipart, missing body: ASP.NET answers 400
            send(ex, 400, "application/json", gson.toJson(Map.of("Message", "Bad request: " + bad)));
        } finally {
            ex.close();
        }
    }

    // ---- Account ----
    private void register(HttpExchange ex) throws IOException {
        JsonObject q = jsonBody(ex);
        Employee e = employees.get(str(q, "EmployeeCode"));
        String fail = !companies.containsKey(str(q, "CompanyCode")) ? "Invalid company code"
                : e == null || !e.companyCode.equals(str(q, "CompanyCode")) ? "Invalid employee code"
                : !e.mobile.equals(last10(str(q, "MobileNumber"))) ? "Mobile number does not match our records" : null;
        if (fail != null) { envelope(ex, map("IsSucceeded", false, "ResponseMessage", fail, "IsValid", 0)); return; }
        e.macAddress = str(q, "MacAddress");
        e.token = newToken();
        envelope(ex, map("IsSucceeded", true, "ResponseMessage", "Registration successful. Welcome, " + e.name,
                "EmployeeCode", e.code, "Sync", "Registered", "AppType", e.appType, "IsValid", 1,
                "TokenNumber", e.token, "MenuList", menuList(e)));
    }

    private void login(HttpExchange ex) throws IOException {
        JsonObject q = jsonBody(ex);
        Employee e = employees.get(str(q, "EmployeeCode"));
        String fail = e == null || !e.companyCode.equals(str(q, "CompanyCode")) ? "Invalid employee code"
                : !e.password.equals(decrypt(str(q, "Password"))) ? "Invalid password"
                : e.macAddress == null ? "This device is not registered. Please register first."
                : !e.macAddress.equalsIgnoreCase(String.valueOf(str(q, "MacAddress"))) ? "This employee is registered on another device"
                : null;
        if (fail != null) { envelope(ex, map("IsSucceeded", false, "ResponseMessage", fail)); return; }
        e.token = newToken();
        envelope(ex, map("IsSucceeded", true, "ResponseMessage", "Login successful",
                "TokenNumber", e.token, "MenuList", menuList(e)));
    }

    private void punch(HttpExchange ex) throws IOException {
        JsonObject q = jsonBody(ex);
        Employee e = authorized(q, "EmployeeCode", "CompanyCode", "TokenNumber");
        String fail = e == null ? EXPIRED : !e.modules.contains("Attendance") ? "Attendance is not enabled for you" : null;
        Double lat = num(q, "Latitude"), lon = num(q, "Longitude");
        // 0.0 is no fix either, as the app takes it (dashboard offlinePunch)
        if (fail == null && (lat == null || lon == null || lat == 0 || lon == 0)) fail = "No location received with the punch";
        if (fail != null) { envelope(ex, map("IsSucceeded", false, "ResponseMessage", fail)); return; }
        Punch p = record(e, q, lat, lon, "TransnactionDateTime", "LocationName", "EmpImage", false);
        String msg = p.isValid == 1 ? "Attendance marked at " + p.nearestLocation
                : String.format(Locale.ROOT, "Attendance marked outside your work locations (%.0f m from %s)",
                p.distanceMeters, p.nearestLocation);
        envelope(ex, map("IsSucceeded", true, "ResponseMessage", msg, "IsValid", p.isValid,
                "Sync", p.syncStatus, "ID", p.serverId, "AppType", e.appType));
    }

    private void bulkPunch(HttpExchange ex) throws IOException {
        JsonObject q = jsonBody(ex);
        Employee e = authorized(q, "employeeCode", "companyCode", "tokenNumber");
        String fail = e == null ? EXPIRED : !e.modules.contains("Attendance") ? "Attendance is not enabled for you"
                : !(q.get("bulkEmployeePunch") instanceof JsonArray) ? "No punches received" : null;
        if (fail != null) { envelope(ex, map("IsSucceeded", false, "ResponseMessage", fail)); return; }
        List<Object> answers = new ArrayList<>();
        int valid = 0, n = 0;
        for (JsonElement el : q.getAsJsonArray("bulkEmployeePunch")) {
            JsonObject b = el.getAsJsonObject();
            Double lat = num(b, "Latitude"), lon = num(b, "Longitude");
            Map<String, Object> a = map("ID", b.get("ID").getAsInt(), "TransnactionDateTime", str(b, "TransnactionDateTime"));
            if (lat == null || lon == null) { a.putAll(map("IsValid", 0, "Sync", "Invalid")); answers.add(a); n++; continue; }
            Punch p = record(e, b, lat, lon, "TransnactionDateTime", "LocationName", "EmpImage", true);
            a.putAll(map("IsValid", p.isValid, "Sync", p.syncStatus, "Latitude", lat, "Longitude", lon));
            answers.add(a);
            n++;
            valid += p.isValid;
        }
        envelope(ex, map("IsSucceeded", true, "AppType", e.appType, "BulkPunches", answers, "ResponseMessage",
                n + " punches synced: " + valid + " valid, " + (n - valid) + " invalid"));
    }

    private void menus(HttpExchange ex) throws IOException {
        JsonObject q = jsonBody(ex);
        Employee e = employees.get(str(q, "employeeCode"));
        if (e == null || !e.companyCode.equals(str(q, "companyCode"))) {
            envelope(ex, map("IsSucceeded", false, "ResponseMessage", "Invalid employee code"));
            return;
        }
        envelope(ex, map("IsSucceeded", true, "ResponseMessage", "Menus synced", "MenuList", menuList(e),
                "AppType", Integer.parseInt(e.appType)));
    }

    // ---- Expense ----
    private void expenseTypes(HttpExchange ex) throws IOException {
        JsonObject q = jsonBody(ex);
        Employee e = authorized(q, "EmployeeCode", "CompanyCode", "TokenId");
        String fail = e == null ? EXPIRED : !e.modules.contains("Expense") ? "Expense claims are not enabled for you" : null;
        if (fail != null) { envelope(ex, map("IsSucceeded", false, "ErrorMessage", fail)); return; }
        List<Object> data = new ArrayList<>();
        for (ExpenseType t : companies.get(e.companyCode).expenseTypes) data.add(map("DropDownId", t.id, "DropDownName", t.name));
        envelope(ex, map("IsSucceeded", true, "ErrorMessage", data.size() + " expense types loaded", "Data", data));
    }

    private void claim(HttpExchange ex) throws IOException {
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, byte[]> parts = multipart(ex, names);
        JsonArray list = JsonParser.parseString(new String(parts.remove("expenseObject"), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("Request");
        JsonObject q = list.get(0).getAsJsonObject();
        Employee e = authorized(q, "ECode", "CompanyCode", "TokenId");
        String fail = list.size() != 1 ? "Send one claim per request" : e == null ? EXPIRED
                : !e.modules.contains("Expense") ? "Expense claims are not enabled for you" : null;
        if (fail != null) { envelope(ex, map("IsSuccessed", false, "ErrorMessage", fail)); return; }
        Company co = companies.get(e.companyCode);
        Claim c = new Claim();
        c.serverId = claims.size() + 1;
        c.employeeCode = e.code;
        c.expAppId = String.valueOf(str(q, "ExpAppId"));
        c.claimFor = String.valueOf(str(q, "ClaimFor"));
        Double currencyId = num(q, "ClaimCurrId"), amount = num(q, "Amount");
        c.currencyId = currencyId == null ? 0 : currencyId.intValue();
        c.amount = amount == null ? 0 : amount;
        c.request = q;
        c.files.putAll(parts);
        c.fileNames.putAll(names);
        c.reason = c.claimFor.isBlank() ? "Claim for is missing"
                : currency(co, c.currencyId) == null ? "Unknown claim currency " + c.currencyId
                : c.amount <= 0 ? "Claim amount must be positive" : null;
        JsonArray items = q.has("ChildEntries") ? q.getAsJsonArray("ChildEntries") : new JsonArray();
        if (c.reason == null && items.size() == 0) c.reason = "The claim has no expense items";
        for (JsonElement el : items) {
            if (c.reason != null) break;
            JsonObject i = el.getAsJsonObject();
            Double amt = num(i, "ExpAmount"), type = num(i, "ExpenseTypeId"), cur = num(i, "ExpCurrId");
            LocalDate from = date(str(i, "FromDate")), to = date(str(i, "ToDate"));
            String file = str(i, "UploadedFile");
            Currency ic = cur == null ? null : currency(co, cur.intValue());
            c.reason = type == null || co.expenseTypes.stream().noneMatch(t -> t.id == type.intValue())
                    ? "Unknown expense type " + str(i, "ExpenseTypeId")
                    : ic == null ? "Unknown currency " + str(i, "ExpCurrId")
                    : amt == null || amt <= 0 ? "Expense amount must be positive"
                    : from == null || to == null ? "Expense dates are missing or unreadable"
                    : from.isAfter(to) ? "From date " + str(i, "FromDate") + " is after to date " + str(i, "ToDate")
                    : file != null && !file.isEmpty() && !parts.containsKey(file) ? "Attachment " + file + " did not arrive"
                    : null;
            if (c.reason == null) c.amountInBase += amt * ic.rate;
        }
        c.valid = c.reason == null;
        claims.add(c);
        envelope(ex, map("IsSuccessed", true, "IsValid", c.valid ? 1 : 0,
                "ErrorMessage", c.valid ? "Claim submitted successfully (claim no. " + c.serverId + ")" : "Claim rejected: " + c.reason,
                "ExpAppId", c.expAppId, "ClaimFor", c.claimFor, "ClaimCurrId", c.currencyId, "Amount", c.amount));
    }

    // ---- Onboarding (absolute URLs of the app) ----
    private void workLocations(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        Company co = companies.get(q.get("CompanyCode"));
        Employee e = employees.get(q.get("EmployeeCode"));
        if (co == null || e == null || !e.companyCode.equals(co.code)) {
            send(ex, 401, "application/json", gson.toJson(Map.of("Message", "Unknown company or employee")));
            return;
        }
        List<Object> list = new ArrayList<>();
        for (WorkLocation w : co.workLocations) list.add(map("WorkLocationId", w.id, "WorkLocationName", w.name));
        send(ex, 200, "application/json", gson.toJson(Map.of("Response", list)));
    }

    private void onboard(HttpExchange ex) throws IOException {
        JsonObject q = jsonBody(ex);
        Company co = companies.get(str(q, "CompanyCode"));
        Employee by = employees.get(str(q, "InsertedBy"));
        LocalDate birth = date(str(q, "BirthDate")), joining = date(str(q, "JoiningDate"));
        String pan = str(q, "PermanentNo") == null ? "" : str(q, "PermanentNo").trim().toUpperCase(Locale.ROOT);
        String uid = str(q, "UID_Number"), loc = str(q, "WorkLocation");
        String fail = !"I".equals(str(q, "Flag")) ? "Unsupported flag " + str(q, "Flag")
                : co == null ? "Invalid company code"
                : by == null || !by.companyCode.equals(co.code) ? "Unknown employee " + str(q, "InsertedBy")
                : !by.modules.contains("Onboarding") ? "Onboarding is not enabled for " + by.code
                : blank(str(q, "EmployeeName")) ? "First name is required"
                : blank(str(q, "LastName")) ? "Last name is required"
                : !List.of("M", "F").contains(String.valueOf(str(q, "Sex"))) ? "Gender must be M or F"
                : birth == null || joining == null ? "Birth and joining dates are required (dd-MM-yyyy)"
                : !birth.isBefore(joining) ? "Birth date must be before joining date"
                : !String.valueOf(str(q, "Mobile")).matches("\\d{10}") ? "Contact number must have 10 digits"
                : uid == null || !uid.matches("\\d{12}") ? "Aadhaar number must have 12 digits"
                : !pan.isEmpty() && !pan.matches("[A-Z]{5}\\d{4}[A-Z]") ? "Invalid PAN number " + pan
                : co.workLocations.stream().noneMatch(w -> w.name.equals(loc) || w.id.equals(loc)) ? "Unknown work location " + loc
                : onboardings.stream().anyMatch(o -> o.accepted && uid.equals(str(o.request, "UID_Number")))
                ? "Aadhaar number " + uid + " is already registered" : null;
        Onboarding o = new Onboarding();
        o.request = q;
        o.accepted = fail == null;
        o.answer = fail == null ? ONBOARD_OK : "Record Not Inserted: " + fail + "\r\n";
        onboardings.add(o);
        send(ex, 200, "text/plain", o.answer);
    }

    // ---- HRMS single sign-on and its portal page ----
    private void signOn(HttpExchange ex) throws IOException {
        // StrSSoDetails = user,password,employeeCode,companyCode,timeout
        String[] d = String.valueOf(query(ex).get("StrSSoDetails")).split(",");
        Employee e = d.length < 4 ? null : employees.get(d[2].trim());
        if (e == null || !e.companyCode.equals(d[3].trim())) { send(ex, 401, "text/plain", "Invalid employee or company"); return; }
        if (!e.modules.contains("ESS")) { send(ex, 403, "text/plain", "ESS is not enabled for " + e.code); return; }
        String sid = newToken();
        portalSessions.put(sid, e);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = host != null ? "http://" + host + "/" : baseUrl();
        // "1^<address>": the app strips spaces and '^', then drops the first character (the status).
        send(ex, 200, "text/plain", "1^" + base + "hrms_API/Portal?sid=" + sid);
    }

    private void portal(HttpExchange ex) throws IOException {
        Employee e = portalSessions.get(query(ex).get("sid"));
        if (e == null) { send(ex, 404, "text/html", "<html><body><h1>Session not found</h1></body></html>"); return; }
        send(ex, 200, "text/html", "<html><head><title>HRMS Portal</title></head><body><h1>HRMS Portal</h1>"
                + "<p>Welcome, " + e.name + " (" + e.code + ")</p><p>" + companies.get(e.companyCode).name + "</p></body></html>");
    }

    // ---- helpers ----
    private Employee authorized(JsonObject q, String codeKey, String companyKey, String tokenKey) {
        Employee e = employees.get(str(q, codeKey));
        boolean ok = e != null && e.companyCode.equals(str(q, companyKey)) && e.token != null && e.token.equals(str(q, tokenKey));
        return ok ? e : null;
    }

    private Punch record(Employee e, JsonObject q, double lat, double lon, String timeKey, String placeKey,
                         String imageKey, boolean bulk) {
        Punch p = new Punch();
        p.serverId = punches.size() + 1;
        p.appId = q.has("ID") ? q.get("ID").getAsInt() : 0;
        p.employeeCode = e.code;
        p.time = str(q, timeKey);
        p.locationName = str(q, placeKey);
        p.hasImage = !blank(str(q, imageKey));
        p.latitude = lat;
        p.longitude = lon;
        p.bulk = bulk;
        double outside = Double.MAX_VALUE; // metres beyond the radius of the closest work location
        for (WorkLocation w : companies.get(e.companyCode).workLocations) {
            double d = meters(lat, lon, w.latitude, w.longitude);
            if (d - w.radiusMeters < outside) { outside = d - w.radiusMeters; p.distanceMeters = d; p.nearestLocation = w.name; }
        }
        p.isValid = outside <= 0 ? 1 : 0;
        p.syncStatus = p.isValid == 1 ? "Valid" : "Invalid";
        punches.add(p);
        return p;
    }

    static double meters(double lat1, double lon1, double lat2, double lon2) { // haversine
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    private List<Object> menuList(Employee e) {
        List<Object> list = new ArrayList<>();
        for (String m : MODULES) list.add(map("ModuleName", m, "IsActive", e.modules.contains(m) ? 1 : 0));
        return list;
    }

    private static Currency currency(Company co, int id) {
        return co.currencies.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    /** Decrypts the app's Base64 Triple-DES text; null when it isn't one. */
    static String decrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance(TDES_MODE);
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(TDES_KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception notOurs) {
            return null;
        }
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static final List<DateTimeFormatter> DATES = List.of(
            DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH), DateTimeFormatter.ofPattern("dd-MM-yyyy"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd"), DateTimeFormatter.ofPattern("yyyy-MMMM-dd", Locale.ENGLISH));

    static LocalDate date(String s) {
        for (DateTimeFormatter f : DATES) {
            try { return LocalDate.parse(String.valueOf(s).trim(), f); } catch (RuntimeException ignored) { }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static Double num(JsonObject o, String key) {
        try { return Double.valueOf(str(o, key).trim()); } catch (RuntimeException e) { return null; }
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }

    static String last10(String mobile) {
        String d = String.valueOf(mobile).replaceAll("\\D", "");
        return d.length() >= 10 ? d.substring(d.length() - 10) : d;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private JsonObject jsonBody(HttpExchange ex) throws IOException {
        return JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> m = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; *filename=\"([^\"]*)\")?");

    /** Parts of a multipart/form-data body by name; file names go into fileNames. */
    private static Map<String, byte[]> multipart(HttpExchange ex, Map<String, String> fileNames) throws IOException {
        Matcher b = BOUNDARY.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
        if (!b.find()) throw new IllegalArgumentException("not multipart/form-data");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1); // byte for byte
        String delimiter = "--" + b.group(1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String part : body.split(Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue; // preamble, closing "--"
            Matcher d = DISPOSITION.matcher(part.substring(0, split));
            if (!d.find()) continue;
            String content = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            parts.put(d.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            if (d.group(2) != null) fileNames.put(d.group(1), d.group(2));
        }
        if (!parts.containsKey("expenseObject")) throw new IllegalArgumentException("no expenseObject part");
        return parts;
    }

    private void envelope(HttpExchange ex, Object response) throws IOException {
        send(ex, 200, "application/json", gson.toJson(Map.of("Response", response)));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
