/*
 * Tests the Baidu SMS helper against a local stub server, whose address reaches the helper through
 * the baidu.sms.endpoint system property. Signatures and templates are added, updated and deleted,
 * and sends are checked with an unknown template and with a missing variable. Around each test,
 * the number of connection managers registered with the SDK's IdleConnectionReaper is compared, so
 * any call that leaves its SMS client open fails the test.
 */
package com.edu.message.sms;

import cn.hutool.core.util.ReflectUtil;

import com.baidubce.BceServiceException;
import com.baidubce.http.IdleConnectionReaper;
import com.edu.common.base.exception.BusinessException;
import com.edu.message.sms.baidu.model.dto.BaiDuSendSmsDto;
import com.edu.message.sms.baidu.model.dto.BaiDuSignDto;
import com.edu.message.sms.baidu.model.dto.BaiDuTemplateDto;
import com.edu.message.sms.baidu.utils.BaiDuUtils;
import com.edu.message.stub.BaiDuSmsStub;

import java.util.Collection;
import java.util.Collections;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class BaiDuUtilsTest {

    private static final String AK = "access-key";
    private static final String SK = "secret-key";

    private static BaiDuSmsStub stub;
    private static BaiDuUtils utils;

    private int openClients;

    @BeforeAll
    static void startStub() throws Exception {
        // Port 0 lets the stub pick a free port, which is read back through getPort.
        stub = new BaiDuSmsStub(0);
        // Points the helper at the stub over plain HTTP; the property is set before the helper is
        // constructed.
        System.setProperty("baidu.sms.endpoint", "http://127.0.0.1:" + stub.getPort());
        utils = new BaiDuUtils();
    }

    @AfterAll
    static void stopStub() {
        stub.stop();
    }

    /** The connection pools of the SMS clients not yet shut down. */
    private static int openClients() {
        // Reads the reaper's private static connectionManagers collection by reflection. Per the
        // comment above, each client pool stays registered there until it is shut down.
        return ((Collection<?>) ReflectUtil.getStaticFieldValue(ReflectUtil.getField(IdleConnectionReaper.class, "connectionManagers"))).size();
    }

    @BeforeEach
    void countOpenClients() {
        // The baseline is taken before each test, since pools from earlier work may already be
        // registered.
        openClients = openClients();
    }

    @AfterEach
    void everyCallShutsItsClientDown() {
        // Equal counts mean every client opened during the test was shut down, including in calls
        // that threw.
        assertThat(openClients()).isEqualTo(openClients);
    }

    private static BaiDuSignDto sign(String content) {
        BaiDuSignDto dto = new BaiDuSignDto();
        dto.setContent(content);
        dto.setContentType("Enterprise");
        dto.setCountryType("DOMESTIC");
        return dto;
    }

    private static BaiDuTemplateDto template(String content) {
        BaiDuTemplateDto dto = new BaiDuTemplateDto();
        dto.setName("code");
        dto.setContent(content);
        dto.setSmsType("CommonNotice");
        dto.setCountryType("DOMESTIC");
        dto.setDescription("verification code");
        return dto;
    }

    private static BaiDuSendSmsDto sms(String signatureId, String templateId) {
        BaiDuSendSmsDto dto = new BaiDuSendSmsDto();
        dto.setMobile("13800000001");
        dto.setSignatureId(signatureId);
        dto.setTemplate(templateId);
        // Fills the template's single ${code} variable.
        dto.setContentVar(Collections.singletonMap("code", "123456"));
        return dto;
    }

    @Test
    void signatureIsAddedChangedAndDeleted() {
        BaiDuSignDto dto = sign("Shop");
        // Add returns the new signature id, which is kept on the DTO for the update and delete
        // calls.
        dto.setSignatureId(utils.addSmsSign(AK, SK, dto));
        assertThat(dto.getSignatureId()).isNotBlank();

        dto.setContent("Store");
        // The update carries a signature file as Base64 content together with its format.
        dto.setSignatureFileBase64("aW1hZ2U=");
        dto.setSignatureFileFormat("png");
        utils.updateSmsSign(AK, SK, dto);
        utils.deleteSmsSign(AK, SK, dto);

        // A second delete of the same id fails with the SDK's own service exception, not a
        // BusinessException, which shows the first delete removed it.
        assertThatThrownBy(() -> utils.deleteSmsSign(AK, SK, dto)).isInstanceOf(BceServiceException.class);
    }

    @Test
    void signatureFileWithoutItsFormatIsRefused() {
        BaiDuSignDto dto = sign("Shop");
        dto.setSignatureFileBase64("aW1hZ2U=");

        // A signature file without its format makes add fail with the helper's wrapped
        // BusinessException and message.
        assertThatThrownBy(() -> utils.addSmsSign(AK, SK, dto)).isInstanceOf(BusinessException.class).hasMessage("百度短信添加签名失败");
    }

    @Test
    void templateIsAddedChangedAndDeleted() {
        BaiDuTemplateDto dto = template("Your code is ${code}");
        dto.setTemplateId(utils.addSmsTemplate(AK, SK, dto));
        assertThat(dto.getTemplateId()).isNotBlank();

        dto.setContent("Code: ${code}");
        utils.updateSmsTemplate(AK, SK, dto);
        utils.deleteSmsTemplate(AK, SK, dto);

        assertThatThrownBy(() -> utils.deleteSmsTemplate(AK, SK, dto)).isInstanceOf(BceServiceException.class);
    }

    @Test
    void templateWithoutDescriptionIsRefused() {
        BaiDuTemplateDto dto = template("Your code is ${code}");
        dto.setDescription(null);

        // Without a description, adding the template is refused with the helper's message.
        assertThatThrownBy(() -> utils.addSmsTemplate(AK, SK, dto)).isInstanceOf(BusinessException.class).hasMessage("百度云短信添加模板失败");
    }

    @Test
    void sendNeedsAKnownTemplateAndEveryVariable() {
        String signatureId = utils.addSmsSign(AK, SK, sign("Shop"));
        String templateId = utils.addSmsTemplate(AK, SK, template("Your code is ${code}"));

        // A known signature and template, with every variable filled, send successfully.
        assertThat(utils.sendSms(AK, SK, sms(signatureId, templateId))).isTrue();

        // template-0 is not an id the stub issued, so the send is refused with the helper's
        // message.
        assertThatThrownBy(() -> utils.sendSms(AK, SK, sms(signatureId, "template-0")))
                .isInstanceOf(BusinessException.class).hasMessage("百度云短信发送失败");
        BaiDuSendSmsDto noVariable = sms(signatureId, templateId);
        noVariable.setContentVar(Collections.emptyMap());
        // An empty variable map sent to a template that needs ${code} also fails.
        assertThatThrownBy(() -> utils.sendSms(AK, SK, noVariable)).isInstanceOf(BusinessException.class);
    }
}
