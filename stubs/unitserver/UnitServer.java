// Stand-in for the unit and exchange-rate server that APIService calls (https://apis.tianapi.com, not
// reachable here). It answers the four calls on a port of this machine, computing each answer from
// its own small tables. Start it with UnitServer.start(port), or alone:
// java -cp target/classes:<gson jar> unitserver.UnitServer [port]
package unitserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UnitServer {
  /** Each row: a type, its name, then each unit's code, name and how many of the first unit it is. */
  private static final String[][] UNITS = {
      {"length", "长度", "m", "米", "1", "km", "千米", "1000", "cm", "厘米", "0.01", "mm", "毫米", "0.001"},
      {"mass", "质量", "kg", "千克", "1", "g", "克", "0.001", "t", "吨", "1000"},
      {"time", "时间", "s", "秒", "1", "min", "分钟", "60", "h", "小时", "3600"},
  };
  /** Yuan per unit of each currency. */
  private static final Map<String, BigDecimal> RATES = Map.of("RMB", BigDecimal.ONE,
      "USD", new BigDecimal("7.10"), "EUR", new BigDecimal("7.80"), "HKD", new BigDecimal("0.91"),
      "JPY", new BigDecimal("0.048"));

  private UnitServer() {
  }

  /** Starts the server on the loopback address; port 0 takes a free one. */
  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", UnitServer::handle);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("unit server on http://localhost:" + server.getAddress().getPort() + "/");
  }

  private static void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String pair : raw == null ? new String[0] : raw.split("&")) {
      String[] kv = pair.split("=", 2);
      query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
          kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
    }
    Map<String, Object> reply = new LinkedHashMap<>();
    try {
      require(query, "key");
      reply.put("result", answer(exchange.getRequestURI().getPath(), query));
      reply.put("code", 200);
      reply.put("msg", "success");
    } catch (IllegalArgumentException e) {
      reply.put("code", 400);
      reply.put("msg", e.getMessage());
    }
    byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static Map<String, Object> answer(String path, Map<String, String> query) {
    Map<String, Object> result = new LinkedHashMap<>();
    List<Map<String, String>> list = new ArrayList<>();
    switch (path) {
      case "/convertunits/typelist":
        for (String[] row : UNITS) {
          list.add(Map.of("name", row[1], "type", row[0]));
        }
        result.put("list", list);
        return result;
      case "/convertunits/unitquery":
        String[] row = type(require(query, "type"));
        for (int i = 2; i < row.length; i += 3) {
          list.add(Map.of("unit", row[i], "name", row[i + 1]));
        }
        result.put("list", list);
        return result;
      case "/convertunits/index":
        BigDecimal num = number(require(query, "num"), "num");
        String type = require(query, "type");
        String[] units = type(type);
        int from = unit(units, require(query, "from"));
        int to = unit(units, require(query, "to"));
        int round = query.containsKey("round") ? number(query.get("round"), "round").intValue() : 2;
        String value = num.multiply(new BigDecimal(units[from + 2]))
            .divide(new BigDecimal(units[to + 2]), round, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString();
        result.put("value", value);
        result.put("unit", units[to]);
        result.put("type", type);
        result.put("tip", num.toPlainString() + units[from + 1] + " = " + value + units[to + 1]);
        return result;
      case "/fxrate/index":
        BigDecimal fromRate = rate(require(query, "fromcoin"));
        BigDecimal toRate = rate(require(query, "tocoin"));
        BigDecimal money = number(require(query, "money"), "money");
        result.put("money", money.multiply(fromRate).divide(toRate, 2, RoundingMode.HALF_UP).toPlainString());
        return result;
      default:
        throw new IllegalArgumentException("未知接口: " + path);
    }
  }

  private static String require(Map<String, String> query, String name) {
    String value = query.get(name);
    if (value == null || value.isEmpty()) {
      throw new IllegalArgumentException("缺少参数: " + name);
    }
    return value;
  }

  private static BigDecimal number(String value, String name) {
    try {
      return new BigDecimal(value);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("参数不是数字: " + name);
    }
  }

  private static String[] type(String type) {
    for (String[] row : UNITS) {
      if (row[0].equals(type)) {
        return row;
      }
    }
    throw new IllegalArgumentException("未知类型: " + type);
  }

  /** The index of the unit's code in its type's row. */
  private static int unit(String[] row, String code) {
    for (int i = 2; i < row.length; i += 3) {
      if (row[i].equals(code)) {
        return i;
      }
    }
    throw new IllegalArgumentException("未知单位: " + code);
  }

  private static BigDecimal rate(String coin) {
    BigDecimal rate = RATES.get(coin);
    if (rate == null) {
      throw new IllegalArgumentException("未知币种: " + coin);
    }
    return rate;
  }
}
