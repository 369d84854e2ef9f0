/*
 * Wraps the Baidu Cloud SMS SDK to create, modify and delete SMS signatures and templates, and to
 * send messages. Each public method builds a new client from the credentials passed in, copies DTO
 * fields onto one SDK request, makes a single service call and shuts the client down in a finally
 * block. The class has no fields, so calls share no state and need no set order. The two add
 * methods turn a BceServiceException, or an id rejected by PubUtils.isNotNull, into a
 * BusinessException. Update and delete pass SDK exceptions through unchanged.
 */
package com.edu.message.sms.baidu.utils;

import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.services.sms.SmsClient;
import com.baidubce.services.sms.SmsClientConfiguration;
import com.baidubce.services.sms.model.SendMessageV3Request;
import com.baidubce.services.sms.model.SendMessageV3Response;
import com.baidubce.services.sms.model.v3.CreateSignatureRequest;
import com.baidubce.services.sms.model.v3.CreateSignatureResponse;
import com.baidubce.services.sms.model.v3.CreateTemplateRequest;
import com.baidubce.services.sms.model.v3.CreateTemplateResponse;
import com.baidubce.services.sms.model.v3.DeleteSignatureRequest;
import com.baidubce.services.sms.model.v3.DeleteTemplateRequest;
import com.baidubce.services.sms.model.v3.ModifySignatureRequest;
import com.baidubce.services.sms.model.v3.ModifyTemplateRequest;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.util.PubUtils;
import com.edu.message.sms.baidu.model.dto.BaiDuSendSmsDto;
import com.edu.message.sms.baidu.model.dto.BaiDuSignDto;
import com.edu.message.sms.baidu.model.dto.BaiDuTemplateDto;
import com.edu.message.sms.common.enums.SmsCodeEnum;

public class BaiDuUtils {

    /**
     * Creates a fresh client on every call and caches nothing, so every caller must shut the
     * returned client down itself.
     */
    private SmsClient initClient(String accessKeyId, String secretKey) {
        // 创建smsClient实例
        SmsClientConfiguration config = new SmsClientConfiguration();
        config.setCredentials(new DefaultBceCredentials(accessKeyId, secretKey));
        // The endpoint comes from the system property baidu.sms.endpoint when it is set, otherwise
        // from the built-in host. Set the property before calling to point at a different server.
        config.setEndpoint(System.getProperty("baidu.sms.endpoint", "http://smsv3.bj.baidubce.com"));
        return new SmsClient(config);
    }

    /**
     * 添加签名
     *
     * @param accessKeyId  关键key
     * @param secretKey    密钥key
     * @param baiDuSignDto 签名实体
     * @return 签名id
     */
    public String addSmsSign(String accessKeyId, String secretKey, BaiDuSignDto baiDuSignDto) {
        SmsClient smsClient = initClient(accessKeyId, secretKey);
        // No signature id is set because this request creates the signature; the new id is read
        // back from the response.
        CreateSignatureRequest request = new CreateSignatureRequest()
                .withContent(baiDuSignDto.getContent())
                .withContentType(baiDuSignDto.getContentType())
                .withCountryType(baiDuSignDto.getCountryType())
                .withDescription(baiDuSignDto.getDescription())
                .withSignatureFileBase64(baiDuSignDto.getSignatureFileBase64())
                .withSignatureFileFormat(baiDuSignDto.getSignatureFileFormat());
        try {
            CreateSignatureResponse response = smsClient.createSignature(request);
            String signatureId = response.getSignatureId();
            // If PubUtils.isNotNull rejects the returned id, the method fails with the same error
            // code as a service exception, so callers cannot tell the two cases apart.
            if (PubUtils.isNotNull(signatureId)) {
                return signatureId;
            }
            throw new BusinessException(SmsCodeEnum.百度短信添加签名失败);
        } catch (BceServiceException e) {
            throw new BusinessException(SmsCodeEnum.百度短信添加签名失败);
        } finally {
            // Runs on success and on every exception path, so the client is released whether the
            // method returns or throws.
            smsClient.shutdown();
        }

    }

    /**
     * 修改短信签名
     *
     * @param accessKeyId  关键key
     * @param secretKey    密钥key
     * @param baiDuSignDto 签名实体
     */
    public void updateSmsSign(String accessKeyId, String secretKey, BaiDuSignDto baiDuSignDto) {
        SmsClient smsClient = initClient(accessKeyId, secretKey);
        // The signature id from the DTO selects which existing signature the service modifies.
        ModifySignatureRequest request = new ModifySignatureRequest()
                .withContent(baiDuSignDto.getContent())
                .withContentType(baiDuSignDto.getContentType())
                .withCountryType(baiDuSignDto.getCountryType())
                .withDescription(baiDuSignDto.getDescription())
                .withSignatureFileBase64(baiDuSignDto.getSignatureFileBase64())
                .withSignatureFileFmt(baiDuSignDto.getSignatureFileFormat())
                .withSignatureId(baiDuSignDto.getSignatureId());
        // With no catch block, an SDK exception reaches the caller as-is, unlike in addSmsSign.
        try {
            smsClient.modifySignature(request);
        } finally {
            smsClient.shutdown();
        }
    }

    /**
     * 删除短信签名
     *
     * @param accessKeyId  关键key
     * @param secretKey    密钥key
     * @param baiDuSignDto 签名实体
     */
    public void deleteSmsSign(String accessKeyId, String secretKey, BaiDuSignDto baiDuSignDto) {
        SmsClient smsClient = initClient(accessKeyId, secretKey);
        // Only the signature id is read from the DTO; its other fields have no effect on deletion.
        DeleteSignatureRequest request = new DeleteSignatureRequest()
                .withSignatureId(baiDuSignDto.getSignatureId());
        try {
            smsClient.deleteSignature(request);
        } finally {
            smsClient.shutdown();
        }
    }

    /**
     * 添加短信模板
     *
     * @param accessKeyId      关键key
     * @param secretKey        密钥key
     * @param baiDuTemplateDto 模板实体
     * @return 模板id
     */
    public String addSmsTemplate(String accessKeyId, String secretKey, BaiDuTemplateDto baiDuTemplateDto) {
        SmsClient smsClient = initClient(accessKeyId, secretKey);
        CreateTemplateRequest request = new CreateTemplateRequest();
        // No template id is set because the service assigns it; it is read back from the response.
        request.withName(baiDuTemplateDto.getName())
                .withContent(baiDuTemplateDto.getContent())
                .withCountryType(baiDuTemplateDto.getCountryType())
                .withDescription(baiDuTemplateDto.getDescription())
                .withSmsType(baiDuTemplateDto.getSmsType());
        try {
            CreateTemplateResponse response = smsClient.createTemplate(request);
            String templateId = response.getTemplateId();
            // If the returned id is rejected, the method throws the same business error as a
            // service failure.
            if (PubUtils.isNotNull(templateId)) {
                return templateId;
            }
            throw new BusinessException(SmsCodeEnum.百度云短信添加模板失败);
        } catch (BceServiceException e) {
            throw new BusinessException(SmsCodeEnum.百度云短信添加模板失败);
        } finally {
            smsClient.shutdown();
        }

    }

    /**
     * 修改短信模板
     *
     * @param accessKeyId      关键key
     * @param secretKey        密钥key
     * @param baiDuTemplateDto 模板实体
     */
    public void updateSmsTemplate(String accessKeyId, String secretKey, BaiDuTemplateDto baiDuTemplateDto) {
        SmsClient smsClient = initClient(accessKeyId, secretKey);
        ModifyTemplateRequest request = new ModifyTemplateRequest();
        // The template id from the DTO selects which existing template is replaced with these
        // values.
        request.withName(baiDuTemplateDto.getName())
                .withContent(baiDuTemplateDto.getContent())
                .withCountryType(baiDuTemplateDto.getCountryType())
                .withDescription(baiDuTemplateDto.getDescription())
                .withTemplateId(baiDuTemplateDto.getTemplateId())
                .withSmsType(baiDuTemplateDto.getSmsType());
        // SDK exceptions propagate unwrapped here, the same as in updateSmsSign.
        try {
            smsClient.modifyTemplate(request);
        } finally {
            smsClient.shutdown();
        }
    }

    /**
     * 删除短信模板
     *
     * @param accessKeyId      关键key
     * @param secretKey        密钥key
     * @param baiDuTemplateDto 模板实体
     */
    public void deleteSmsTemplate(String accessKeyId, String secretKey, BaiDuTemplateDto baiDuTemplateDto) {
        SmsClient smsClient = initClient(accessKeyId, secretKey);
        DeleteTemplateRequest request = new DeleteTemplateRequest();
        // Only the template id matters for deletion; the rest of the DTO is ignored.
        request.withTemplateId(baiDuTemplateDto.getTemplateId());
        try {
            smsClient.deleteTemplate(request);
        } finally {
            smsClient.shutdown();
        }
    }

    /**
     * 发送短信
     *
     * @param accessKeyId      关键key
     * @param secretKey        密钥key
     * @param baiDuSendSmsDto  发短信参数对象
     * @return 是否成功
     */
    public Boolean sendSms(String accessKeyId, String secretKey, BaiDuSendSmsDto baiDuSendSmsDto) {
        SmsClient smsClient = initClient(accessKeyId, secretKey);
        // Only mobile, signature id, template and contentVar are copied into the request; the
        // DTO's other fields are not sent.
        SendMessageV3Request request = new SendMessageV3Request();
        request.setMobile(baiDuSendSmsDto.getMobile());
        request.setSignatureId(baiDuSendSmsDto.getSignatureId());
        request.setTemplate(baiDuSendSmsDto.getTemplate());
        request.setContentVar(baiDuSendSmsDto.getContentVar());
        try {
            SendMessageV3Response response = smsClient.sendMessage(request);
            // The method either returns true or throws, and never returns false. A null or
            // unsuccessful response becomes a BusinessException, while a BceServiceException from
            // sendMessage propagates unchanged.
            if (PubUtils.isNotNull(response) && response.isSuccess()) {
                return true;
            }
            throw new BusinessException(SmsCodeEnum.百度云短信发送失败);
        } finally {
            // Shuts the client down after the send whether it succeeded or threw.
            smsClient.shutdown();
        }
    }

}
