/*
 * Stand-in for the company's info-center server, which can't be had here: a small working server
 * on the JDK alone, listening on localhost:8029 (app_server). Start it with
 *     java stubs/infocenter/InfoCenter.java
 * It registers devices, serves the notifications of stubs/infocenter/notifications.txt, takes
 * appointment requests and says what powers the app; all it keeps lives as long as it runs.
 * Its certificate for localhost is in stubs/infocenter/localhost.p12, which the tests' JVM trusts
 * (pom.xml).
 */
package infocenter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * <p>Info-center server stand-in: the pages under /infocenter/ that the app calls.</p>
 */
public class InfoCenter {

	/** Notifications: a line each, kind, client number or * for all, text; tab-separated. */
	private static final String NOTIFICATIONS = "stubs/infocenter/notifications.txt";

	/** Key store of the server's certificate for localhost, and its password. */
	private static final String KEYSTORE = "stubs/infocenter/localhost.p12";
	private static final String PASSWORD = "infocenter";

	/** Client numbers of the devices of each app. Key = app id, value = client number by device token. */
	private final Map<String, Map<String, Integer>> mClients = new HashMap<String, Map<String, Integer>>();

	/** Appointment requests of each client. Key = app id and client number. */
	private final Map<String, List<String>> mAppointments = new HashMap<String, List<String>>();

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("Info-center stand-in on https://localhost:8029/infocenter/");
	}

	/**
	 * Start the server on localhost:8029.
	 *
	 * @return the running server.
	 * @throws IOException when the port or the key store can't be had.
	 */
	public static HttpsServer start() throws IOException {
		final InfoCenter center = new InfoCenter();
		HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", 8029), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls()));
		server.createContext("/", exchange -> {
			try {
				center.handle(exchange);
			} finally {
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	/** TLS with the server's key store. */
	private static SSLContext tls() throws IOException {
		try (InputStream in = Files.newInputStream(Paths.get(KEYSTORE))) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, PASSWORD.toCharArray());
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, PASSWORD.toCharArray());
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(keyManagers.getKeyManagers(), null, null);
			return tls;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> params = params((query == null ? "" : query) + "&" + body);
		String id = params.getOrDefault("id", "");
		String page;
		switch (exchange.getRequestURI().getPath()) {
			case "/infocenter/register.php":
				String app = params.get("id");
				String device = params.get("dt");
				if (app == null || device == null) {
					reply(exchange, 400, "text/plain", "id and dt are needed\n");
					return;
				}
				Map<String, Integer> devices = mClients.computeIfAbsent(app, k -> new HashMap<String, Integer>());
				int client = devices.computeIfAbsent(device, k -> devices.size() + 1);
				reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\">\n"
						+ "<dict>\n\t<key>userId</key>\n\t<integer>" + client + "</integer>\n</dict>\n</plist>\n");
				return;
			case "/infocenter/personal2.php":
				page = notifications("personal", id);
				break;
			case "/infocenter/news2.php":
				page = notifications("news", id);
				break;
			case "/infocenter/archive2.php":
				page = notifications("archive", id);
				break;
			case "/infocenter/appointment2.php":
				page = appointment(params.getOrDefault("appid", ""), id, params.get("when"), params.get("note"));
				break;
			case "/infocenter/poweredby2.php":
				page = "<p>This app runs on the company's info center, which sends it news, notifications and"
						+ " appointments. You are client " + html(id) + ".</p>";
				break;
			default:
				reply(exchange, 404, "text/plain", "not found\n");
				return;
		}
		reply(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
				+ "<title>Client " + html(id) + "</title></head><body>\n" + page + "\n</body></html>\n");
	}

	/** Notifications of a kind for a client, as a list. */
	private String notifications(String kind, String client) throws IOException {
		StringBuilder list = new StringBuilder();
		for (String line : Files.readAllLines(Paths.get(NOTIFICATIONS), StandardCharsets.UTF_8)) {
			String[] fields = line.split("\t", 3);
			if (fields.length == 3 && fields[0].equals(kind) && (fields[1].equals("*") || fields[1].equals(client))) {
				list.append("<li>").append(html(fields[2])).append("</li>\n");
			}
		}
		String title = "<h2>" + kind + " notifications of client " + html(client) + "</h2>\n";
		return title + (list.length() == 0 ? "<p>no notifications</p>" : "<ul>\n" + list + "</ul>");
	}

	/** Appointment form of a client, keeping a submitted request, then the client's requests. */
	private String appointment(String app, String client, String when, String note) {
		List<String> requests = mAppointments.computeIfAbsent(app + " " + client, k -> new ArrayList<String>());
		if (when != null && !when.isEmpty()) {
			requests.add(when + (note == null || note.isEmpty() ? "" : ": " + note));
		}
		StringBuilder page = new StringBuilder("<h2>Appointment of client " + html(client) + "</h2>\n"
				+ "<form method=\"post\" action=\"appointment2.php?appid=" + html(app) + "&amp;id=" + html(client) + "\">\n"
				+ "When: <input name=\"when\"><br>\nNote: <input name=\"note\"><br>\n"
				+ "<input type=\"submit\" value=\"Ask for an appointment\">\n</form>\n<ul>\n");
		for (String request : requests) {
			page.append("<li>").append(html(request)).append("</li>\n");
		}
		return page.append("</ul>").toString();
	}

	/** Parameters of a query or form body. */
	private static Map<String, String> params(String encoded) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
