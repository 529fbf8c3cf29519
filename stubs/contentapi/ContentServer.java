// Replacement for the app's content API, which can't be had here: a small HTTP server on this
// machine that serves the covers and pictures listed in content.json, and the images under img/.
// Each call is a POST of a condition as JSON to /<condition class name>, as ApiClient sends it.
package contentapi;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

	static class Cover {
		int coverid;
		String type;
		String day;
		String introduce;
		String url;
	}

	static class Picture {
		int detailid;
		int coverid;
		String url;
	}

	/** content.json's shape. */
	static class Content {
		List<Cover> covers;
		List<Picture> pictures;
	}

	private final Gson gson = new Gson();
	private final Content content;
	private final HttpServer server;

	private ContentServer(int port) throws IOException {
		try (InputStream in = ContentServer.class.getResourceAsStream("content.json")) {
			content = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Content.class);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/BeautyCoverConditionInfo", exchange -> reply(exchange, covers(request(exchange))));
		server.createContext("/BeautyDetailConditionInfo", exchange -> reply(exchange, pictures(request(exchange))));
		server.createContext("/img/", this::image);
		server.start();
	}

	public static ContentServer start(int port) throws IOException {
		return new ContentServer(port);
	}

	public void stop() {
		server.stop(0);
	}

	/** One page of the covers of a type ("all" is every cover), or result 1 where a value is missing. */
	private Map<String, Object> covers(JsonObject condition) {
		String type = condition.has("type") ? condition.get("type").getAsString() : "";
		int page = condition.has("page") ? condition.get("page").getAsInt() : 0;
		int pageSize = condition.has("pageSize") ? condition.get("pageSize").getAsInt() : 0;
		if (type.isEmpty() || page < 1 || pageSize < 1) {
			return result(1, "缺少 type、page 或 pageSize", null);
		}
		List<Cover> matching = new ArrayList<Cover>();
		for (Cover cover : content.covers) {
			if (type.equals("all") || type.equals(cover.type)) {
				matching.add(cover);
			}
		}
		int from = Math.min((page - 1) * pageSize, matching.size());
		return result(0, null, matching.subList(from, Math.min(from + pageSize, matching.size())));
	}

	/** The pictures of one cover, or result 1 where coverid is missing. */
	private Map<String, Object> pictures(JsonObject condition) {
		int coverid = condition.has("coverid") ? condition.get("coverid").getAsInt() : 0;
		if (coverid < 1) {
			return result(1, "缺少 coverid", null);
		}
		List<Picture> pictures = new ArrayList<Picture>();
		for (Picture picture : content.pictures) {
			if (picture.coverid == coverid) {
				pictures.add(picture);
			}
		}
		return result(0, null, pictures);
	}

	private static Map<String, Object> result(int result, String message, List<?> data) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("result", result);
		reply.put("message", message);
		reply.put("data", data);
		return reply;
	}

	private JsonObject request(HttpExchange exchange) throws IOException {
		JsonObject condition = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
				JsonObject.class);
		return condition == null ? new JsonObject() : condition;
	}

	/** Picture URLs go out whole, pointing back at this server. */
	private void reply(HttpExchange exchange, Map<String, Object> reply) throws IOException {
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		String json = gson.toJson(reply).replace("\"url\":\"/", "\"url\":\"" + base + "/");
		send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private void image(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/img/".length());
		try (InputStream in = name.contains("/") ? null : ContentServer.class.getResourceAsStream("img/" + name)) {
			if (in == null) {
				send(exchange, 404, "text/plain", new byte[0]);
			} else {
				send(exchange, 200, "image/png", in.readAllBytes());
			}
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Runs in the foreground on the port given, by default the one in the app's api_url (8088). */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		start(port);
		System.out.println("Content API replacement on http://127.0.0.1:" + port + "/");
	}
}
