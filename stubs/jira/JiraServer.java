// Stand-in for a Jira server, which can't be had here: a single-file program that serves the one
// call the app makes, POST /rest/api/latest/issue/KEY/attachments, over HTTPS on localhost, and
// stores each uploaded file for real.
//
//   java stubs/jira/JiraServer.java PORT KEYSTORE.p12 STOREPASS USER PASSWORD KEY[,KEY...] FOLDER
//
// PORT 0 takes a free port. It prints "listening on PORT" once it serves; attachments go to
// FOLDER/KEY/FILENAME.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class JiraServer {
  private static final Pattern PATH = Pattern.compile("/rest/api/latest/issue/([^/]+)/attachments");

  private final String authorization;
  private final List<String> keys;
  private final Path folder;

  JiraServer(String user, String password, List<String> keys, Path folder) {
    this.authorization = "Basic " + Base64.getEncoder()
        .encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
    this.keys = keys;
    this.folder = folder;
  }

  public static void main(String[] args) throws Exception {
    char[] storePassword = args[2].toCharArray();
    KeyStore keyStore = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(args[1])) {
      keyStore.load(in, storePassword);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keyStore, storePassword);
    SSLContext tls = SSLContext.getInstance("TLS");
    tls.init(keyManagers.getKeyManagers(), null, null);

    JiraServer jira = new JiraServer(args[3], args[4], Arrays.asList(args[5].split(",")), Paths.get(args[6]));
    HttpsServer server = HttpsServer.create(
        new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(tls));
    server.createContext("/", exchange -> {
      try {
        jira.handle(exchange);
      } catch (Exception e) {
        e.printStackTrace();
        answer(exchange, 500, "{\"errorMessages\":[\"" + e + "\"]}");
      }
    });
    server.start();
    System.out.println("listening on " + server.getAddress().getPort());
  }

  void handle(HttpExchange exchange) throws Exception {
    Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
    if (!path.matches()) {
      // Every path but the attachment call gets 404 here, while a Jira server serves its whole
      // REST API.
      answer(exchange, 404, "{\"errorMessages\":[\"Not found\"]}");
    } else if (!"POST".equals(exchange.getRequestMethod())) {
      answer(exchange, 405, "{\"errorMessages\":[\"Method not allowed\"]}");
    } else if (!"nocheck".equals(exchange.getRequestHeaders().getFirst("X-Atlassian-Token"))) {
      answer(exchange, 403, "{\"errorMessages\":[\"XSRF check failed\"]}");
    } else if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
      answer(exchange, 401, "{\"errorMessages\":[\"Unauthorized\"]}");
    } else if (!keys.contains(path.group(1))) {
      answer(exchange, 404, "{\"errorMessages\":[\"Issue does not exist\"]}");
    } else {
      attach(exchange, path.group(1));
    }
  }

  /** Stores the multipart part named "file" under its file name in the issue's folder. */
  private void attach(HttpExchange exchange, String key) throws Exception {
    String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
    Matcher boundary = Pattern.compile("multipart/form-data;.*boundary=\"?([^\";]+)\"?").matcher(type);
    if (!boundary.find()) {
      answer(exchange, 415, "{\"errorMessages\":[\"Expected multipart/form-data\"]}");
      return;
    }
    byte[] body = exchange.getRequestBody().readAllBytes();
    byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
    // The body starts with the first delimiter, without the line break before it.
    int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
    Pattern disposition = Pattern.compile(
        "Content-Disposition: *form-data; *name=\"file\"; *filename=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
    while (start >= 0) {
      int headersStart = start + delimiter.length;
      int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
      int end = indexOf(body, delimiter, headersEnd);
      if (headersEnd < 0 || end < 0) {
        break;
      }
      String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
      Matcher file = disposition.matcher(headers);
      // Only the first part named file is stored and answered, whereas Jira attaches each file
      // part of a request.
      if (file.find()) {
        String name = Paths.get(file.group(1)).getFileName().toString();
        Path issueFolder = Files.createDirectories(folder.resolve(key));
        byte[] content = Arrays.copyOfRange(body, headersEnd + 4, end);
        // A file of the same name in the issue overwrites the one stored before, whereas Jira
        // keeps both as separate attachments.
        Files.write(issueFolder.resolve(name), content);
        // The answer gives only filename and size, while Jira describes each attachment with more
        // fields, such as its id, author, MIME type and content link.
        answer(exchange, 200, "[{\"filename\":\"" + name + "\",\"size\":" + content.length + "}]");
        return;
      }
      start = end;
    }
    answer(exchange, 400, "{\"errorMessages\":[\"No file part named file\"]}");
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    if (from < 0) {
      return -1;
    }
    outer:
    for (int i = from; i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }

  private static void answer(HttpExchange exchange, int status, String json) throws java.io.IOException {
    byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
