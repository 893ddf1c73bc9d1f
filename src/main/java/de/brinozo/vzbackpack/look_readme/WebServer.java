package de.brinozo.vzbackpack.look_readme;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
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
		InputStream pack = name.endsWith((version <= 1204 ? "_one_" : "_two_") + ".zip") && !name.contains("/") ? plugin.getResource("packs/" + name) : null;
		if (pack == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] bytes = pack.readAllBytes();
		exchange.getResponseHeaders().set("Content-Type", "application/zip");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream body = exchange.getResponseBody()) {
			body.write(bytes);
		}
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
