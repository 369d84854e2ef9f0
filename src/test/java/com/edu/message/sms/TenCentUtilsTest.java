/*
 * Tests the Tencent SMS helper against a local stub, reached through system properties set before
 * the helper is built. Templates and signs go through add, list, update and delete, and repeated
 * calls then show that the deleted ids are gone. Sends go through a helper that first registers a
 * template and a sign named after the application. Statistics and pull calls then query by that
 * application id within a time window around now, and each test uses its own application string so
 * results stay apart.
 */
package com.edu.message.sms;

import com.edu.common.base.exception.BusinessException;
import com.edu.message.sms.tencent.model.dto.TenCentCommonQueryDto;
import com.edu.message.sms.tencent.model.dto.TenCentSendSmsDto;
import com.edu.message.sms.tencent.model.dto.TenCentSignDto;
import com.edu.message.sms.tencent.model.dto.TenCentTemplateDto;
import com.edu.message.sms.tencent.model.vo.TenCentPullSmsReplyVo;
import com.edu.message.sms.tencent.model.vo.TenCentPullSmsSendVo;
import com.edu.message.sms.tencent.model.vo.TenCentSignVo;
import com.edu.message.sms.tencent.model.vo.TenCentTemplateVo;
import com.edu.message.sms.tencent.util.TenCentUtils;
import com.edu.message.stub.TenCentSmsStub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

class TenCentUtilsTest {

    private static final String ID = "secret-id";
    private static final String KEY = "secret-key";

    private static TenCentSmsStub stub;
    private static TenCentUtils utils;

    @BeforeAll
    static void startStub() throws Exception {
        // Port 0 lets the stub choose a free port.
        stub = new TenCentSmsStub(0);
        System.setProperty("tencent.sms.endpoint", "127.0.0.1:" + stub.getPort());
        System.setProperty("tencent.sms.protocol", "http://");
        utils = new TenCentUtils();
    }

    @AfterAll
    static void stopStub() {
        stub.stop();
    }

    /**
     * Pass a null id when adding and a null name when the call needs only the id.
     */
    private static TenCentTemplateDto template(Long id, String name) {
        TenCentTemplateDto dto = new TenCentTemplateDto();
        dto.setTemplateId(id);
        dto.setTemplateName(name);
        // {1} marks the template's first parameter.
        dto.setTemplateContent("Your code is {1}");
        dto.setSmsType(0);
        dto.setInternational(0);
        return dto;
    }

    /**
     * Builds a sign with fixed type, document and purpose codes and a short Base64 proof image
     * value.
     */
    private static TenCentSignDto sign(Long id, String name) {
        TenCentSignDto dto = new TenCentSignDto();
        dto.setSignId(id);
        dto.setSignName(name);
        dto.setSignType(0L);
        dto.setDocumentType(1L);
        dto.setInternational(0);
        dto.setSignPurpose(0);
        dto.setProofImage("aW1hZ2U=");
        return dto;
    }

    /** Sends from the application to the numbers, through a template and a sign of its own. */
    private static void send(String appId, String... phones) {
        TenCentSendSmsDto dto = new TenCentSendSmsDto();
        dto.setSmsSdkAppId(appId);
        // Each send registers a fresh template and uses the id it returns.
        dto.setTemplateId(utils.addSmsTemplate(ID, KEY, template(null, "code")));
        // The sign name embeds the application id, for example Shop-app-reply, and the reply test
        // expects that name back.
        dto.setSignName("Shop-" + appId);
        utils.addSmsSign(ID, KEY, sign(null, dto.getSignName()));
        dto.setSendPhone(Arrays.asList(phones));
        utils.sendSms(ID, KEY, dto);
    }

    /**
     * The statistics fields get a window from the previous hour to the current hour, and the
     * timestamp fields get one minute either side of now, so sends made moments earlier fall
     * inside both.
     */
    private static TenCentCommonQueryDto query(String appId, String phone) {
        DateTimeFormatter hour = DateTimeFormatter.ofPattern("yyyyMMddHH");
        // Seconds since the epoch, the unit the timestamp fields use.
        long now = System.currentTimeMillis() / 1000;
        TenCentCommonQueryDto dto = new TenCentCommonQueryDto();
        dto.setSmsSdkAppId(appId);
        dto.setLimit(10);
        dto.setOffset(0);
        // Hour strings are in the yyyyMMddHH form the DTO asks for.
        dto.setBeginTime(LocalDateTime.now().minusHours(1).format(hour));
        dto.setEndTime(LocalDateTime.now().format(hour));
        dto.setBeginTimeStamp(now - 60);
        dto.setEndTimeStamp(now + 60);
        dto.setPhoneNumber(phone);
        return dto;
    }

    @Test
    void templateIsAddedListedRenamedAndDeleted() {
        // Add returns the new template id as a string.
        Long id = Long.valueOf(utils.addSmsTemplate(ID, KEY, template(null, "welcome")));
        assertThat(utils.listSmsTemplate(ID, KEY, 0L, Collections.singletonList(template(id, null))))
                .extracting(TenCentTemplateVo::getTemplateId, TenCentTemplateVo::getTemplateName).containsExactly(
                        tuple(id, "welcome"));

        // Update answers with the same id as a string.
        assertThat(utils.updateSmsTemplate(ID, KEY, template(id, "greeting"))).isEqualTo(id.toString());
        assertThat(utils.listSmsTemplate(ID, KEY, 0L, Collections.singletonList(template(id, null))))
                .extracting(TenCentTemplateVo::getTemplateName).containsExactly("greeting");

        utils.deleteSmsTemplate(ID, KEY, template(id, null));
        // After the delete, a repeat delete and an update of the same template each fail with
        // their own message.
        assertThatThrownBy(() -> utils.deleteSmsTemplate(ID, KEY, template(id, null)))
                .isInstanceOf(BusinessException.class).hasMessage("腾讯短信删除模板失败");
        assertThatThrownBy(() -> utils.updateSmsTemplate(ID, KEY, template(id, "again")))
                .isInstanceOf(BusinessException.class).hasMessage("腾讯短信修改模板失败");
    }

    @Test
    void signIsAddedListedRenamedAndDeleted() {
        // Add returns the new sign id as a string.
        Long id = Long.valueOf(utils.addSmsSign(ID, KEY, sign(null, "Shop")));
        assertThat(utils.listSmsSign(ID, KEY, 0L, Collections.singletonList(sign(id, null))))
                .extracting(TenCentSignVo::getSignName).containsExactly("Shop");

        // Update answers with the same sign id as a string.
        assertThat(utils.updateSmsSign(ID, KEY, sign(id, "Store"))).isEqualTo(id.toString());
        assertThat(utils.listSmsSign(ID, KEY, 0L, Collections.singletonList(sign(id, null))))
                .extracting(TenCentSignVo::getSignName).containsExactly("Store");

        utils.deleteSmsSign(ID, KEY, sign(id, null));
        // After the delete, a repeat delete and an update of the same sign each fail with their
        // own message.
        assertThatThrownBy(() -> utils.deleteSmsSign(ID, KEY, sign(id, null)))
                .isInstanceOf(BusinessException.class).hasMessage("腾讯短信删除签名失败");
        assertThatThrownBy(() -> utils.updateSmsSign(ID, KEY, sign(id, "Again")))
                .isInstanceOf(BusinessException.class).hasMessage("腾讯短信修改签名失败");
    }

    @Test
    void sendNeedsAKnownTemplateAndSign() {
        send("app-send", "13800000001");
        // The single phone sent to shows up as one send record for the application.
        assertThat(utils.listPullSmsSend(ID, KEY, query("app-send", null))).hasSize(1);

        TenCentSendSmsDto unknown = new TenCentSendSmsDto();
        unknown.setSmsSdkAppId("app-send");
        // The send is expected to fail because template 1 is not one the stub knows.
        unknown.setTemplateId("1");
        unknown.setSignName("Shop-app-send");
        unknown.setSendPhone(Collections.singletonList("13800000001"));
        assertThatThrownBy(() -> utils.sendSms(ID, KEY, unknown)).isInstanceOf(BusinessException.class).hasMessage("腾讯短信发送失败");
    }

    @Test
    void statisticsCountTheSendsOfTheApplication() {
        // Two numbers are sent to for app-stats and one for app-other; only the two for app-stats
        // should be counted.
        send("app-stats", "13800000001", "13800000002");
        send("app-other", "13800000003");

        // Package usage, request successes and callback successes all equal the two sends of
        // app-stats.
        assertThat(utils.listSmsPackage(ID, KEY, query("app-stats", null)).get(0).getCurrentUsage()).isEqualTo(2);
        assertThat(utils.listSendStatistics(ID, KEY, query("app-stats", null)).getRequestSuccessCount()).isEqualTo(2);
        assertThat(utils.listSendCallback(ID, KEY, query("app-stats", null)).getCallbackSuccessCount()).isEqualTo(2);
    }

    @Test
    void sendStatusIsPulledForAllAndByPhoneNumber() {
        send("app-status", "13800000001", "13800000002");

        // The full pull reports numbers with the +86 prefix, in send order. The per-number pull
        // takes the bare number and returns it unprefixed with status SUCCESS.
        assertThat(utils.listPullSmsSend(ID, KEY, query("app-status", null)))
                .extracting(TenCentPullSmsSendVo::getPhoneNumber).containsExactly("+8613800000001", "+8613800000002");
        assertThat(utils.listPullSmsSendByPhoneNumber(ID, KEY, query("app-status", "13800000002")))
                .extracting(TenCentPullSmsSendVo::getSubscriberNumber, TenCentPullSmsSendVo::getReportStatus)
                .containsExactly(tuple("13800000002", "SUCCESS"));
    }

    @Test
    void repliesArePulledForAllAndByPhoneNumber() {
        send("app-reply", "13800000001", "13800000002");
        // The stub records a TD reply from the first number only.
        stub.reply("app-reply", "+8613800000001", "TD");

        // The pulled reply carries the sign name used for the send.
        assertThat(utils.listPullSmsReply(ID, KEY, query("app-reply", null)))
                .extracting(TenCentPullSmsReplyVo::getReplyContent, TenCentPullSmsReplyVo::getSignName)
                .containsExactly(tuple("TD", "Shop-app-reply"));
        assertThat(utils.listPullSmsReplyByPhoneNumber(ID, KEY, query("app-reply", "13800000001"))).hasSize(1);
        // The second number never replied, so its pull by number is empty.
        assertThat(utils.listPullSmsReplyByPhoneNumber(ID, KEY, query("app-reply", "13800000002"))).isEmpty();
    }
}
