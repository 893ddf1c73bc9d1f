/*
 * When enabled, runs an HTTP server on the configured port that hands out bundled resource packs
 * from the jar, and builds the URL players are sent. Names ending in _one_.zip are served on
 * version codes up to 1204, and names ending in _two_.zip on later ones. Anything else gets 404,
 * and so does a matching name with no such resource.
 */
package de.brinozo.vzbackpack.look_readme;

import com.sun.net.httpserver.*;
import de.brinozo.vzbackpack.core.vzBackpack;
import java.io.*;
import java.net.InetSocketAddress;

public class WebServer {

	private final vzBackpack plugin = vzBackpack.getInstance();
	private final int version;
	private HttpServer server;

	public WebServer(int version, boolean enabled) {
		this.version = version;
		if (!enabled) return;
		try {
			server = HttpServer.create(new InetSocketAddress((Integer) plugin.configManager.get(ConfigKey.WEBSERVER_PORT)), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", this::handle);
		server.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		// For example, on a 1.21.4 server a request for /vzbackpack_two_.zip matches, while one
		// for /vzbackpack_one_.zip does not.
		InputStream pack = name.matches("\\w+" + (version <= 1204 ? "_one_" : "_two_") + "\\.zip") ? plugin.getResource("packs/" + name) : null;
		byte[] bytes = pack == null ? new byte[0] : pack.readAllBytes();
		// A length of -1 tells the server that no response body follows.
		exchange.sendResponseHeaders(pack == null ? 404 : 200, pack == null ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	public String getUrl() {
		if (server == null) return null;
		return "http://" + plugin.configManager.get(ConfigKey.WEBSERVER_HOST) + ":" + server.getAddress().getPort() + "/" + plugin.resourcePackName + ".zip";
	}

	public void stop() {
		if (server != null) server.stop(0);
		server = null;
	}
}
