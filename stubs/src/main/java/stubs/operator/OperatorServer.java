/*
 * Stand-in for the mobile operator's self-care API server that the phone app calls through
 * Retrofit (base URL = getUrl()). State is held in memory, seeded from the JSON files in
 * src/main/resources/stubs/operator/ (or from the folder named by the system property
 * "stubs.operator.seeds"), and changed by what the app posts and puts. Each start() seeds anew.
 *
 * POST /login (LoginHandler) gives a token; every other call carries it in the header
 * "Authorization" (see Tokens) or is answered 401.
 *
 * In a test:   OperatorServer server = new OperatorServer();
 *              int port = server.start(0);          // 0: any free port
 *              String url = server.getUrl();        // "http://127.0.0.1:<port>"
 *              ...
 *              server.stop();
 * By hand:     java -cp <stubs classes + gson> stubs.operator.OperatorServer 8080 [seedFolder]
 *
 * An area of the API is one AreaHandler subclass (own seed file, own state), registered below
 * with one line: core areas in coreAreas(), feature modules' areas in moduleAreas().
 */
package stubs.operator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class OperatorServer {

    /** System property naming a folder whose seed files replace the bundled ones. */
    public static final String SEEDS_PROPERTY = "stubs.operator.seeds";

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Seeds seeds;
    private final Tokens tokens = new Tokens();
    private final Users users;
    private final List<AreaHandler> handlers = new ArrayList<>();
    private HttpServer server;
    boolean verbose;

    /** Seeds from the folder named by {@link #SEEDS_PROPERTY}, else from the bundled files. */
    public OperatorServer() {
        this(System.getProperty(SEEDS_PROPERTY) == null ? null : new File(System.getProperty(SEEDS_PROPERTY)));
    }

    /** Seeds from the given folder (files missing there are taken from the bundled ones); null: bundled. */
    public OperatorServer(File seedFolder) {
        seeds = new Seeds(seedFolder);
        users = new Users(seeds);
    }

    /** Starts on 127.0.0.1:port (0 for a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        coreAreas();
        moduleAreas();
        server.start();
        return getPort();
    }

    /** The calls of the app core (login, user, consult, data guard). */
    private void coreAreas() {
        area("/login", new LoginHandler(this));
        ConsultHandler consult = new ConsultHandler(this);
        area("/user", consult);
        area("/consult", consult);
        area("/dataguard", consult);
    }

    /** The calls of the feature modules, one line each. */
    private void moduleAreas() {
        area("/message", new MessagesHandler(this));
        area("/shop", new ShopsHandler(this));
        area("/budget-alert", new BudgetAlertHandler(this));
        ServicesHandler services = new ServicesHandler(this);
        area("/plan", services);
        area("/migration", services);
        area("/topup", new TopupHandler(this));
    }

    /** Serves every path that starts with the given context path with the given handler. */
    public void area(String contextPath, AreaHandler handler) {
        server.createContext(contextPath, handler);
        handlers.add(handler);
    }

    /** The running handler of that class (to read or change its state from a test), or null. */
    public <T extends AreaHandler> T handler(Class<T> type) {
        for (AreaHandler handler : handlers) {
            if (type.isInstance(handler)) {
                return type.cast(handler);
            }
        }
        return null;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL for the app's RestAdapter, without a trailing slash. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            handlers.clear();
        }
    }

    public Seeds seeds() {
        return seeds;
    }

    public Tokens tokens() {
        return tokens;
    }

    public Users users() {
        return users;
    }

    public Gson gson() {
        return gson;
    }

    /** args: port [seedFolder]. Logs each call to stderr and runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        OperatorServer server = args.length > 1 ? new OperatorServer(new File(args[1])) : new OperatorServer();
        server.verbose = true;
        server.start(port);
        System.out.println("Operator API stand-in on " + server.getUrl());
    }
}
