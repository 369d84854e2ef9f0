package com.edu.message.stub;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Baidu Cloud SMS v3 API, for the tests and local runs of BaiDuUtils. It answers, over plain
 * HTTP and in the API's JSON form, only the requests that the BCE SDK's SmsClient sends for the calls BaiDuUtils
 * makes: create, modify and delete a signature or a template, and send a message. Request signatures are not
 * checked. Signatures and templates live in memory under new ids; a send needs a known signature and template
 * and a value for each ${variable} of the template's content, and answers for each mobile.
 */
public class BaiDuSmsStub {

    private static final Pattern VARIABLE = Pattern.compile("\\$\\{(\\w+)}");

    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, JSONObject> signatures = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> templates = new ConcurrentHashMap<>();

    /** A refused request: the HTTP status and the API's error code. */
    private static class Refused extends RuntimeException {
        private final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public BaiDuSmsStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sms/v3/signatureApply", exchange -> handle(exchange, signatures, "signatureId",
                "content", "contentType", "countryType"));
        server.createContext("/sms/v3/template", exchange -> handle(exchange, templates, "templateId",
                "name", "content", "smsType", "countryType", "description"));
        server.createContext("/api/v3/sendsms", exchange -> handle(exchange, null, null));
        server.start();
    }

    /** Starts the stub on the port given as the first argument. */
    public static void main(String[] args) throws IOException {
        System.out.println("Baidu SMS stub on 127.0.0.1:" + new BaiDuSmsStub(Integer.parseInt(args[0])).getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, Map<String, JSONObject> store, String idName, String... required) throws IOException {
        int status = 200;
        JSONObject response;
        try {
            JSONObject request = JSONUtil.parseObj(StrUtil.blankToDefault(IoUtil.readUtf8(exchange.getRequestBody()), "{}"));
            String id = StrUtil.subAfter(exchange.getRequestURI().getPath(), exchange.getHttpContext().getPath() + "/", false);
            response = store == null ? send(request) : manage(exchange.getRequestMethod(), store, idName, id, request, required);
        } catch (Refused e) {
            status = e.status;
            response = new JSONObject().set("code", status == 404 ? "NotFound" : "InvalidParameter").set("message", e.getMessage());
        }
        response.set("requestId", UUID.randomUUID().toString());
        byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** POST creates under a new id; PUT and DELETE name the id in the path. */
    private JSONObject manage(String method, Map<String, JSONObject> store, String idName, String id, JSONObject request,
                              String[] required) {
        if (method.equals("POST")) {
            id = idName.replace("Id", "-") + ids.incrementAndGet();
            store.put(id, check(request, required));
            return new JSONObject().set(idName, id).set("status", "SUBMITTED");
        }
        JSONObject stored = store.get(id);
        if (stored == null) {
            throw new Refused(404, idName + " " + id + " does not exist");
        }
        if (method.equals("DELETE")) {
            store.remove(id);
        } else {
            JSONObject changed = new JSONObject(stored);
            changed.putAll(request);
            store.put(id, check(changed, required));
        }
        return new JSONObject();
    }

    /** Every required field holds a value, and a signature file comes with its format. */
    private static JSONObject check(JSONObject item, String[] required) {
        for (String name : required) {
            if (StrUtil.isBlank(item.getStr(name))) {
                throw new Refused(400, name + " is required");
            }
        }
        if (item.containsKey("signatureFileBase64") && StrUtil.isBlank(item.getStr("signatureFileFormat"))) {
            throw new Refused(400, "signatureFileFormat is required with signatureFileBase64");
        }
        return item;
    }

    /** Answers 200 with the API's own code: 1000 for success. */
    private JSONObject send(JSONObject request) {
        JSONObject template = templates.get(request.getStr("template"));
        String error = null;
        if (template == null || !signatures.containsKey(request.getStr("signatureId"))) {
            error = "unknown template or signature";
        } else {
            Matcher variables = VARIABLE.matcher(template.getStr("content"));
            JSONObject values = request.getJSONObject("contentVar");
            while (variables.find()) {
                if (values == null || StrUtil.isBlank(values.getStr(variables.group(1)))) {
                    error = "no value for ${" + variables.group(1) + "}";
                }
            }
        }
        if (error != null) {
            return new JSONObject().set("code", "400").set("message", error);
        }
        JSONArray data = new JSONArray();
        for (String mobile : StrUtil.split(request.getStr("mobile"), ',')) {
            data.add(new JSONObject().set("code", "1000").set("message", "success").set("mobile", mobile)
                    .set("messageId", UUID.randomUUID().toString()));
        }
        return new JSONObject().set("code", "1000").set("message", "success").set("data", data);
    }
}
