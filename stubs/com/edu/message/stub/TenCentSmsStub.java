/*
 * Serves the Tencent Cloud SMS actions on a single HTTP path, choosing the action from the
 * X-TC-Action header, with every template, sign, send and reply kept in memory only while the
 * object lives.
 */
package com.edu.message.stub;

import cn.hutool.core.io.IoUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stand-in for the Tencent Cloud SMS API (version 2021-01-11), for the tests and local runs of TenCentUtils.
 * It answers, over plain HTTP and in the API's JSON form, only the actions that TenCentUtils calls; request
 * signatures are not checked. Templates and signs live in memory under new ids. Every SendSms records one send
 * for each phone number, delivered at once; the send statuses, the statistics and the package's usage are
 * counted from those records. Replies come from {@link #reply}, as a phone user would send one.
 */
public class TenCentSmsStub {

    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("yyyyMMddHH");

    private final HttpServer server;
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<Long, JSONObject> templates = new ConcurrentHashMap<>();
    private final Map<Long, JSONObject> signs = new ConcurrentHashMap<>();
    private final List<Send> sends = new CopyOnWriteArrayList<>();
    private final List<Reply> replies = new CopyOnWriteArrayList<>();
    private final long packageCreateTime = now();

    private record Send(String appId, String serialNo, String phoneNumber, String signName, String extendCode, long time) {
    }

    private record Reply(Send to, String content, long time) {
    }

    public TenCentSmsStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stub on the port given as the first argument. */
    public static void main(String[] args) throws IOException {
        System.out.println("Tencent SMS stub on 127.0.0.1:" + new TenCentSmsStub(Integer.parseInt(args[0])).getPort());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A phone user answers the last SMS that reached the number (+86…) from the application. */
    public void reply(String smsSdkAppId, String phoneNumber, String content) {
        Send to = sends.stream().filter(send -> send.appId().equals(smsSdkAppId) && send.phoneNumber().equals(phoneNumber))
                .reduce((first, second) -> second)
                .orElseThrow(() -> new IllegalArgumentException("no SMS reached " + phoneNumber));
        replies.add(new Reply(to, content, now()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject response;
        try {
            JSONObject request = JSONUtil.parseObj(IoUtil.readUtf8(exchange.getRequestBody()));
            response = answer(exchange.getRequestHeaders().getFirst("X-TC-Action"), request);
        } catch (RuntimeException e) {
            // Every failure, including an unknown action or an unknown id, gets error code
            // InvalidParameterValue in this stub, whereas the real service returns other codes
            // such as InvalidAction or ResourceNotFound.
            response = new JSONObject().set("Error", new JSONObject().set("Code", "InvalidParameterValue").set("Message", e.getMessage()));
        }
        response.set("RequestId", UUID.randomUUID().toString());
        byte[] body = new JSONObject().set("Response", response).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private JSONObject answer(String action, JSONObject request) {
        String appId = request.getStr("SmsSdkAppId");
        switch (String.valueOf(action)) {
            case "AddSmsTemplate":
                return status("AddTemplateStatus", "TemplateId", add(templates, "TemplateId", request).toString());
            case "ModifySmsTemplate":
                return status("ModifyTemplateStatus", "TemplateId", modify(templates, "TemplateId", request));
            case "DeleteSmsTemplate":
                return new JSONObject().set("DeleteTemplateStatus", delete(templates, "TemplateId", request));
            case "DescribeSmsTemplateList":
                return new JSONObject().set("DescribeTemplateStatusSet", describe(templates, "TemplateId", request));
            case "AddSmsSign":
                return status("AddSignStatus", "SignId", add(signs, "SignId", request));
            case "ModifySmsSign":
                return status("ModifySignStatus", "SignId", modify(signs, "SignId", request));
            case "DeleteSmsSign":
                return new JSONObject().set("DeleteSignStatus", delete(signs, "SignId", request));
            case "DescribeSmsSignList":
                return new JSONObject().set("DescribeSignListStatusSet", describe(signs, "SignId", request));
            case "SendSms":
                return new JSONObject().set("SendStatusSet", send(request));
            case "SmsPackagesStatistics":
                // One fixed package of 1000 messages, created when the stub starts, is reported
                // here, unlike the real service, which lists the account's own packages.
                return new JSONObject().set("SmsPackagesStatisticsSet", page(Stream.of(new JSONObject()
                        .set("PackageId", 1L).set("PackageType", 1L).set("PackageAmount", 1000L)
                        .set("PackageCreateTime", packageCreateTime).set("PackageEffectiveTime", packageCreateTime)
                        .set("PackageExpiredTime", packageCreateTime + 365 * 24 * 3600L)
                        .set("CurrentUsage", sendsInHours(request).count())), request));
            case "SendStatusStatistics": {
                long count = sendsInHours(request).count();
                return new JSONObject().set("SendStatusStatistics", new JSONObject()
                        .set("FeeCount", count).set("RequestCount", count).set("RequestSuccessCount", count));
            }
            case "CallbackStatusStatistics": {
                long count = sendsInHours(request).count();
                JSONObject statistics = new JSONObject().set("CallbackCount", count).set("RequestSuccessCount", count)
                        .set("CallbackSuccessCount", count);
                Stream.of("CallbackFailCount", "InternalErrorCount", "InvalidNumberCount", "ShutdownErrorCount",
                        "BlackListCount", "FrequencyLimitCount").forEach(name -> statistics.set(name, 0L));
                return new JSONObject().set("CallbackStatusStatistics", statistics);
            }
            case "PullSmsSendStatus":
                return new JSONObject().set("PullSmsSendStatusSet", page(sends.stream()
                        .filter(send -> send.appId().equals(appId)).map(TenCentSmsStub::sendStatus), request));
            case "PullSmsSendStatusByPhoneNumber":
                return new JSONObject().set("PullSmsSendStatusSet", page(sends.stream()
                        .filter(byPhone(request, Send::appId, Send::phoneNumber, Send::time))
                        .map(TenCentSmsStub::sendStatus), request));
            case "PullSmsReplyStatus":
                return new JSONObject().set("PullSmsReplyStatusSet", page(replies.stream()
                        .filter(reply -> reply.to().appId().equals(appId)).map(TenCentSmsStub::replyStatus), request));
            case "PullSmsReplyStatusByPhoneNumber":
                return new JSONObject().set("PullSmsReplyStatusSet", page(replies.stream()
                        .filter(byPhone(request, reply -> reply.to().appId(), reply -> reply.to().phoneNumber(), Reply::time))
                        .map(TenCentSmsStub::replyStatus), request));
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }

    private Long add(Map<Long, JSONObject> store, String idName, JSONObject request) {
        long id = ids.incrementAndGet();
        // A new template or sign gets StatusCode 0, approved, at once in this stub; the real
        // service first holds it under review.
        store.put(id, request.set(idName, id).set("CreateTime", now()).set("StatusCode", 0L).set("ReviewReply", ""));
        return id;
    }

    private Long modify(Map<Long, JSONObject> store, String idName, JSONObject request) {
        Long id = request.getLong(idName);
        find(store, idName, id).putAll(request);
        return id;
    }

    private JSONObject delete(Map<Long, JSONObject> store, String idName, JSONObject request) {
        Long id = request.getLong(idName);
        find(store, idName, id);
        store.remove(id);
        return new JSONObject().set("DeleteStatus", "return successfully").set("DeleteTime", now());
    }

    private JSONArray describe(Map<Long, JSONObject> store, String idName, JSONObject request) {
        Long international = request.getLong("International");
        return new JSONArray(request.getJSONArray(idName + "Set").toList(Long.class).stream()
                .map(id -> find(store, idName, id))
                .filter(item -> item.getLong("International").equals(international))
                .collect(Collectors.toList()));
    }

    private JSONObject find(Map<Long, JSONObject> store, String idName, Long id) {
        JSONObject item = store.get(id);
        if (item == null) {
            throw new IllegalArgumentException(idName + " " + id + " does not exist");
        }
        return item;
    }

    private JSONArray send(JSONObject request) {
        String templateId = request.getStr("TemplateId");
        String signName = request.getStr("SignName");
        List<String> phoneNumbers = request.getJSONArray("PhoneNumberSet").toList(String.class);
        if (templateId == null || !templates.containsKey(Long.valueOf(templateId))) {
            throw new IllegalArgumentException("TemplateId " + templateId + " does not exist");
        }
        if (signs.values().stream().noneMatch(sign -> sign.getStr("SignName").equals(signName))) {
            throw new IllegalArgumentException("SignName " + signName + " does not exist");
        }
        if (request.getStr("SmsSdkAppId") == null || phoneNumbers.isEmpty()) {
            throw new IllegalArgumentException("SmsSdkAppId and PhoneNumberSet are required");
        }
        JSONArray statuses = new JSONArray();
        for (String phoneNumber : phoneNumbers) {
            Send send = new Send(request.getStr("SmsSdkAppId"), UUID.randomUUID().toString(), phoneNumber, signName,
                    request.getStr("ExtendCode", ""), now());
            sends.add(send);
            statuses.add(new JSONObject().set("SerialNo", send.serialNo()).set("PhoneNumber", phoneNumber)
                    .set("Fee", 1L).set("Code", "Ok").set("Message", "send success").set("IsoCode", "CN"));
        }
        return statuses;
    }

    /** The sends of the application within BeginTime and EndTime, whole hours as yyyyMMddHH, both included. */
    private Stream<Send> sendsInHours(JSONObject request) {
        long begin = hour(request.getStr("BeginTime"));
        long end = hour(request.getStr("EndTime")) + 3600;
        return sends.stream().filter(send -> send.appId().equals(request.getStr("SmsSdkAppId"))
                && send.time() >= begin && send.time() < end);
    }

    private static <T> Predicate<T> byPhone(JSONObject request, Function<T, String> appId, Function<T, String> phoneNumber,
                                            Function<T, Long> time) {
        return item -> appId.apply(item).equals(request.getStr("SmsSdkAppId"))
                && phoneNumber.apply(item).equals(request.getStr("PhoneNumber"))
                && time.apply(item) >= request.getLong("BeginTime") && time.apply(item) <= request.getLong("EndTime", Long.MAX_VALUE);
    }

    private static JSONObject sendStatus(Send send) {
        // Delivery is always reported as SUCCESS with country code 86 in this stub, and the first
        // three characters are cut off as if every number began with +86.
        return new JSONObject().set("UserReceiveTime", send.time()).set("CountryCode", "86")
                .set("SubscriberNumber", send.phoneNumber().substring(3)).set("PhoneNumber", send.phoneNumber())
                .set("SerialNo", send.serialNo()).set("ReportStatus", "SUCCESS").set("Description", "DELIVRD");
    }

    private static JSONObject replyStatus(Reply reply) {
        return new JSONObject().set("ExtendCode", reply.to().extendCode()).set("CountryCode", "86")
                .set("SubscriberNumber", reply.to().phoneNumber().substring(3)).set("PhoneNumber", reply.to().phoneNumber())
                .set("SignName", reply.to().signName()).set("ReplyContent", reply.content()).set("ReplyTime", reply.time());
    }

    private static JSONArray page(Stream<JSONObject> items, JSONObject request) {
        return new JSONArray(items.skip(request.getLong("Offset", 0L)).limit(request.getLong("Limit", Long.MAX_VALUE))
                .collect(Collectors.toList()));
    }

    private static JSONObject status(String name, String key, Object value) {
        return new JSONObject().set(name, new JSONObject().set(key, value));
    }

    private static long hour(String value) {
        return LocalDateTime.parse(value, HOUR).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
