/*
 * Wraps the Tencent Cloud SMS SDK client so callers can manage templates and signatures, send
 * messages, and query packages, statistics, delivery reports and replies using the application's
 * DTO and VO types. Each public method follows one path: it builds a fresh SmsClient from the
 * caller's secretId and secretKey through initClient, copies DTO fields into an SDK request, calls
 * the client, and copies response fields into project VOs. No mutable state is shared between
 * calls; the only fields are final endpoint, region and phone-prefix settings. Each SDK call sits
 * in a try that turns a TencentCloudSDKException into a BusinessException carrying an
 * operation-specific SmsCodeEnum value.
 */
package com.edu.message.sms.tencent.util;

import com.edu.common.base.exception.BusinessException;
import com.edu.common.util.PubUtils;
import com.edu.message.sms.common.enums.SmsCodeEnum;
import com.edu.message.sms.tencent.model.dto.TenCentCommonQueryDto;
import com.edu.message.sms.tencent.model.dto.TenCentSendSmsDto;
import com.edu.message.sms.tencent.model.dto.TenCentSignDto;
import com.edu.message.sms.tencent.model.dto.TenCentTemplateDto;
import com.edu.message.sms.tencent.model.vo.TenCentCallbackStatisticsVo;
import com.edu.message.sms.tencent.model.vo.TenCentPackagesVo;
import com.edu.message.sms.tencent.model.vo.TenCentPullSmsReplyVo;
import com.edu.message.sms.tencent.model.vo.TenCentPullSmsSendVo;
import com.edu.message.sms.tencent.model.vo.TenCentSendStatisticsVo;
import com.edu.message.sms.tencent.model.vo.TenCentSignVo;
import com.edu.message.sms.tencent.model.vo.TenCentTemplateVo;
import com.tencentcloudapi.common.Credential;
import com.tencentcloudapi.common.exception.TencentCloudSDKException;
import com.tencentcloudapi.common.profile.ClientProfile;
import com.tencentcloudapi.common.profile.HttpProfile;
import com.tencentcloudapi.sms.v20210111.SmsClient;
import com.tencentcloudapi.sms.v20210111.models.AddSignStatus;
import com.tencentcloudapi.sms.v20210111.models.AddSmsSignRequest;
import com.tencentcloudapi.sms.v20210111.models.AddSmsSignResponse;
import com.tencentcloudapi.sms.v20210111.models.AddSmsTemplateRequest;
import com.tencentcloudapi.sms.v20210111.models.AddSmsTemplateResponse;
import com.tencentcloudapi.sms.v20210111.models.AddTemplateStatus;
import com.tencentcloudapi.sms.v20210111.models.CallbackStatusStatistics;
import com.tencentcloudapi.sms.v20210111.models.CallbackStatusStatisticsRequest;
import com.tencentcloudapi.sms.v20210111.models.CallbackStatusStatisticsResponse;
import com.tencentcloudapi.sms.v20210111.models.DeleteSignStatus;
import com.tencentcloudapi.sms.v20210111.models.DeleteSmsSignRequest;
import com.tencentcloudapi.sms.v20210111.models.DeleteSmsSignResponse;
import com.tencentcloudapi.sms.v20210111.models.DeleteSmsTemplateRequest;
import com.tencentcloudapi.sms.v20210111.models.DeleteSmsTemplateResponse;
import com.tencentcloudapi.sms.v20210111.models.DeleteTemplateStatus;
import com.tencentcloudapi.sms.v20210111.models.DescribeSignListStatus;
import com.tencentcloudapi.sms.v20210111.models.DescribeSmsSignListRequest;
import com.tencentcloudapi.sms.v20210111.models.DescribeSmsSignListResponse;
import com.tencentcloudapi.sms.v20210111.models.DescribeSmsTemplateListRequest;
import com.tencentcloudapi.sms.v20210111.models.DescribeSmsTemplateListResponse;
import com.tencentcloudapi.sms.v20210111.models.DescribeTemplateListStatus;
import com.tencentcloudapi.sms.v20210111.models.ModifySignStatus;
import com.tencentcloudapi.sms.v20210111.models.ModifySmsSignRequest;
import com.tencentcloudapi.sms.v20210111.models.ModifySmsSignResponse;
import com.tencentcloudapi.sms.v20210111.models.ModifySmsTemplateRequest;
import com.tencentcloudapi.sms.v20210111.models.ModifySmsTemplateResponse;
import com.tencentcloudapi.sms.v20210111.models.ModifyTemplateStatus;
import com.tencentcloudapi.sms.v20210111.models.PullSmsReplyStatus;
import com.tencentcloudapi.sms.v20210111.models.PullSmsReplyStatusByPhoneNumberRequest;
import com.tencentcloudapi.sms.v20210111.models.PullSmsReplyStatusByPhoneNumberResponse;
import com.tencentcloudapi.sms.v20210111.models.PullSmsReplyStatusRequest;
import com.tencentcloudapi.sms.v20210111.models.PullSmsReplyStatusResponse;
import com.tencentcloudapi.sms.v20210111.models.PullSmsSendStatus;
import com.tencentcloudapi.sms.v20210111.models.PullSmsSendStatusByPhoneNumberRequest;
import com.tencentcloudapi.sms.v20210111.models.PullSmsSendStatusByPhoneNumberResponse;
import com.tencentcloudapi.sms.v20210111.models.PullSmsSendStatusRequest;
import com.tencentcloudapi.sms.v20210111.models.PullSmsSendStatusResponse;
import com.tencentcloudapi.sms.v20210111.models.SendSmsRequest;
import com.tencentcloudapi.sms.v20210111.models.SendStatusStatistics;
import com.tencentcloudapi.sms.v20210111.models.SendStatusStatisticsRequest;
import com.tencentcloudapi.sms.v20210111.models.SendStatusStatisticsResponse;
import com.tencentcloudapi.sms.v20210111.models.SmsPackagesStatistics;
import com.tencentcloudapi.sms.v20210111.models.SmsPackagesStatisticsRequest;
import com.tencentcloudapi.sms.v20210111.models.SmsPackagesStatisticsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 腾讯云短信操作工具类
 **/
public class TenCentUtils {

    /**
     * The endpoint host is read from the tencent.sms.endpoint system property once, when an
     * instance is constructed, and falls back to sms.tencentcloudapi.com when the property is
     * absent. Changing the property afterwards does not affect instances that already exist.
     */
    private final String smsDomain = System.getProperty("tencent.sms.endpoint", "sms.tencentcloudapi.com");
    /**
     * Every client built by this class uses this region, and no public method lets a caller pick
     * another one.
     */
    private final String regionId = "ap-beijing";
    /**
     * Prepended verbatim to every phone number that is sent to or queried by number, so callers
     * must pass numbers without a country prefix: "123" becomes "+86123", while a value that
     * already starts with "+86" becomes "+86+86123".
     */
    private final String phonePrefix = "+86";

    /**
     * Builds a new client for each call from the supplied credentials, so no client or credential
     * is cached and one instance can serve different accounts. Unlike the endpoint, the protocol
     * property is read on every call; it defaults to the SDK's HTTPS constant when unset.
     */
    private SmsClient initClient(String secretId,String secretKey){
        Credential cred = new Credential(secretId, secretKey);
        HttpProfile httpProfile = new HttpProfile();
        httpProfile.setEndpoint(smsDomain);
        httpProfile.setProtocol(System.getProperty("tencent.sms.protocol", HttpProfile.REQ_HTTPS));
        ClientProfile clientProfile = new ClientProfile();
        clientProfile.setHttpProfile(httpProfile);
        // The fixed region is handed to the client here, so it applies to every request that
        // client sends.
        return new SmsClient(cred, regionId, clientProfile);
    }

    /**
     * 添加短信模板
     * @param tenCentTemplateDto
     * @return
     */
    public String addSmsTemplate(String secretId,String secretKey,TenCentTemplateDto tenCentTemplateDto) {
        // The client is created before the request is built, and any exception from client setup
        // is not covered by the try below.
        SmsClient client = this.initClient(secretId,secretKey);
        AddSmsTemplateRequest request = new AddSmsTemplateRequest();
        // International and smsType are boxed numbers unwrapped with longValue(), so both must be
        // non-null in the DTO or a NullPointerException is thrown before any request is sent.
        request.setInternational(tenCentTemplateDto.getInternational().longValue());
        request.setRemark(tenCentTemplateDto.getRemark());
        request.setSmsType(tenCentTemplateDto.getSmsType().longValue());
        request.setTemplateContent(tenCentTemplateDto.getTemplateContent());
        request.setTemplateName(tenCentTemplateDto.getTemplateName());
        try{
            // Only exceptions raised by this SDK call and the status read are translated by the
            // catch below; DTO mapping errors above escape unchanged.
            AddSmsTemplateResponse response = client.AddSmsTemplate(request);
            AddTemplateStatus addTemplateStatus = response.getAddTemplateStatus();
            // If the response carries no status object, control falls out of the try and the
            // method returns an empty string instead of failing, so callers must treat "" as no
            // template ID returned.
            if(PubUtils.isNotNull(addTemplateStatus)){
                return addTemplateStatus.getTemplateId();
            }

        } catch (TencentCloudSDKException e) {
            // The SDK exception itself is not attached; callers receive only the 腾讯短信添加模板失败 code.
            throw new BusinessException(SmsCodeEnum.腾讯短信添加模板失败);
        }
        return "";
    }

    /**
     * 修改短信模板
     * @param tenCentTemplateDto
     */
    public String updateSmsTemplate(String secretId,String secretKey,TenCentTemplateDto tenCentTemplateDto) {
        // Uses the same field mapping as addSmsTemplate, including the non-null requirement on
        // international and smsType, plus the template ID below.
        SmsClient client = this.initClient(secretId,secretKey);
        ModifySmsTemplateRequest request = new ModifySmsTemplateRequest();
        request.setInternational(tenCentTemplateDto.getInternational().longValue());
        request.setRemark(tenCentTemplateDto.getRemark());
        request.setSmsType(tenCentTemplateDto.getSmsType().longValue());
        request.setTemplateContent(tenCentTemplateDto.getTemplateContent());
        request.setTemplateName(tenCentTemplateDto.getTemplateName());
        // The template ID picks which existing template is overwritten with the fields set above.
        request.setTemplateId(tenCentTemplateDto.getTemplateId());
        try{
            ModifySmsTemplateResponse response = client.ModifySmsTemplate(request);
            ModifyTemplateStatus modifyTemplateStatus = response.getModifyTemplateStatus();
            if(PubUtils.isNotNull(modifyTemplateStatus)){
                // The ID is converted with toString() to build the String result; if the status is
                // present but its ID is null, this throws a NullPointerException that the catch
                // does not handle.
                return modifyTemplateStatus.getTemplateId().toString();
            }

        } catch (TencentCloudSDKException e) {
            throw new BusinessException(SmsCodeEnum.腾讯短信修改模板失败);
        }
        // Reached only when the response had no status object, matching the empty-string
        // convention of addSmsTemplate.
        return "";
    }

    /**
     * 删除短信模板
     * @param tenCentTemplateDto
     */
    public void deleteSmsTemplate(String secretId,String secretKey,TenCentTemplateDto tenCentTemplateDto) {
        // Only the template ID is read from the DTO; all its other fields are ignored for
        // deletion.
        SmsClient client = this.initClient(secretId,secretKey);
        DeleteSmsTemplateRequest request = new DeleteSmsTemplateRequest();
        // A null ID is passed to the SDK as is; no check is made here.
        request.setTemplateId(tenCentTemplateDto.getTemplateId());
        try{
            DeleteSmsTemplateResponse response = client.DeleteSmsTemplate(request);
            DeleteTemplateStatus deleteTemplateStatus = response.getDeleteTemplateStatus();
            // A missing status is treated as failure. This BusinessException is not a
            // TencentCloudSDKException, so it passes through the catch below untouched; both the
            // missing-status path and an SDK error end with the same 腾讯短信删除模板失败 code.
            if(!PubUtils.isNotNull(deleteTemplateStatus)){
                throw new BusinessException(SmsCodeEnum.腾讯短信删除模板失败);
            }
        } catch (TencentCloudSDKException e) {
            throw new BusinessException(SmsCodeEnum.腾讯短信删除模板失败);
        }
    }

    /**
     * 查询短信模板
     * @param tenCentTemplateDtoList
     */
    public List<TenCentTemplateVo> listSmsTemplate(String secretId,String secretKey,Long international,List<TenCentTemplateDto> tenCentTemplateDtoList) {
        // The DTO list serves only as a source of template IDs; every other field of each DTO is
        // ignored.
        SmsClient client = this.initClient(secretId,secretKey);
        DescribeSmsTemplateListRequest request = new DescribeSmsTemplateListRequest();
        // Copies IDs in list order into the array the SDK expects; an empty list gives an empty
        // array and the request is still sent, while a null list throws before the client is
        // called.
        Long[] templateIdSearch = new Long[tenCentTemplateDtoList.size()];
        for(int i=0;i<tenCentTemplateDtoList.size();i++){
            templateIdSearch[i] = tenCentTemplateDtoList.get(i).getTemplateId();
        }
        request.setTemplateIdSet(templateIdSearch);
        // One international flag applies to every ID in this request, so templates of both kinds
        // cannot be queried together.
        request.setInternational(international);
        try{
            DescribeSmsTemplateListResponse response = client.DescribeSmsTemplateList(request);
            DescribeTemplateListStatus[] describeTemplateStatusSet = response.getDescribeTemplateStatusSet();
            List<TenCentTemplateVo> resultList = new ArrayList<>();
            // One VO is built per status entry, in the order the SDK returns them, which may
            // differ from the order of the requested IDs.
            for (DescribeTemplateListStatus describeTemplateListStatus : describeTemplateStatusSet) {
                TenCentTemplateVo tenCentTemplateVo = new TenCentTemplateVo();
                // International is narrowed from the SDK's long to int for the VO; only
                // international, template ID, name and create time are copied from each status.
                tenCentTemplateVo.setInternational(describeTemplateListStatus.getInternational().intValue());
                tenCentTemplateVo.setTemplateId(describeTemplateListStatus.getTemplateId());
                tenCentTemplateVo.setTemplateName(describeTemplateListStatus.getTemplateName());
                tenCentTemplateVo.setCreateTime(describeTemplateListStatus.getCreateTime());
                resultList.add(tenCentTemplateVo);
            }
            return resultList;
        } catch (TencentCloudSDKException e) {
            // Wraps SDK failures in the 腾讯短信查询模板失败 code.
            throw new BusinessException(SmsCodeEnum.腾讯短信查询模板失败);
        }
    }

    /**
     * 添加短信签名
     * @param tenCentSignDto
     */
    public String addSmsSign(String secretId,String secretKey,TenCentSignDto tenCentSignDto) {
        // Builds the add-signature request; the sign ID is not set because the service assigns it.
        SmsClient client = this.initClient(secretId,secretKey);
        AddSmsSignRequest request = new AddSmsSignRequest();
        request.setSignName(tenCentSignDto.getSignName());
        // Sign name, type, document type, images and remark are copied as given; the image fields
        // are passed through without any checks here.
        request.setSignType(tenCentSignDto.getSignType());
        request.setDocumentType(tenCentSignDto.getDocumentType());
        request.setInternational(tenCentSignDto.getInternational().longValue());
        request.setProofImage(tenCentSignDto.getProofImage());
        request.setCommissionImage(tenCentSignDto.getCommissionImage());
        request.setRemark(tenCentSignDto.getRemark());
        // International and signPurpose are unwrapped with longValue(), so both must be non-null
        // or a NullPointerException is thrown before the request is sent.
        request.setSignPurpose(tenCentSignDto.getSignPurpose().longValue());
        try{
            AddSmsSignResponse resp = client.AddSmsSign(request);
            AddSignStatus addSignStatus = resp.getAddSignStatus();
            // Unlike the template methods, the missing-status check comes first and returns ""
            // early; otherwise the sign ID is converted with toString().
            if(!PubUtils.isNotNull(addSignStatus)){
                return "";
            }
            // A present status with a null sign ID throws a NullPointerException here that the
            // catch does not handle.
            return addSignStatus.getSignId().toString();
        } catch (TencentCloudSDKException e){
            // Wraps SDK failures in the 腾讯短信添加签名失败 code.
            throw new BusinessException(SmsCodeEnum.腾讯短信添加签名失败);
        }
    }

    /**
     * 编辑短信签名
     * @param tenCentSignDto
     */
    public String updateSmsSign(String secretId,String secretKey,TenCentSignDto tenCentSignDto) {
        // Same request mapping as addSmsSign, including the non-null requirement on international
        // and signPurpose.
        SmsClient client = this.initClient(secretId,secretKey);
        ModifySmsSignRequest request = new ModifySmsSignRequest();
        // The sign ID selects which signature is modified, and every other field is sent again in
        // full, so fields left null in the DTO are sent as null.
        request.setSignId(tenCentSignDto.getSignId());
        request.setSignName(tenCentSignDto.getSignName());
        request.setSignType(tenCentSignDto.getSignType());
        request.setDocumentType(tenCentSignDto.getDocumentType());
        request.setInternational(tenCentSignDto.getInternational().longValue());
        request.setProofImage(tenCentSignDto.getProofImage());
        request.setCommissionImage(tenCentSignDto.getCommissionImage());
        request.setRemark(tenCentSignDto.getRemark());
        request.setSignPurpose(tenCentSignDto.getSignPurpose().longValue());
        try{
            ModifySmsSignResponse resp = client.ModifySmsSign(request);
            ModifySignStatus modifySignStatus = resp.getModifySignStatus();
            // Returns "" when no status comes back, and otherwise the modified sign ID as a
            // string, the same convention as addSmsSign.
            if(!PubUtils.isNotNull(modifySignStatus)){
                return "";
            }
            return modifySignStatus.getSignId().toString();
        } catch (TencentCloudSDKException e){
            throw new BusinessException(SmsCodeEnum.腾讯短信修改签名失败);
        }
    }

    /**
     * 删除短信签名
     * @param tenCentSignDto
     */
    public void deleteSmsSign(String secretId,String secretKey,TenCentSignDto tenCentSignDto) {
        // The client is built outside the try, while the request is built inside it; only the sign
        // ID is read from the DTO.
        SmsClient client = this.initClient(secretId,secretKey);
        try{
            DeleteSmsSignRequest req = new DeleteSmsSignRequest();
            req.setSignId(tenCentSignDto.getSignId());
            DeleteSmsSignResponse resp = client.DeleteSmsSign(req);
            DeleteSignStatus deleteSignStatus = resp.getDeleteSignStatus();
            // A missing status counts as failure; this BusinessException is not caught by the
            // SDK-exception handler below, so both paths surface the same 腾讯短信删除签名失败 code.
            if(!PubUtils.isNotNull(deleteSignStatus)){
                throw new BusinessException(SmsCodeEnum.腾讯短信删除签名失败);
            }
        } catch (TencentCloudSDKException e) {
            throw new BusinessException(SmsCodeEnum.腾讯短信删除签名失败);
        }
    }

    /**
     * 查询短信签名
     * @param tenCentSignDtoList
     */
    public List<TenCentSignVo> listSmsSign(String secretId,String secretKey,Long international,List<TenCentSignDto> tenCentSignDtoList) {
       // Mirrors listSmsTemplate, but queries signatures by sign ID.
       SmsClient client = this.initClient(secretId,secretKey);
        DescribeSmsSignListRequest req = new DescribeSmsSignListRequest();
        // Sign IDs are copied in list order, and an empty list produces an empty array that is
        // still sent.
        Long[] signIdList = new Long[tenCentSignDtoList.size()];
        for(int i=0;i<tenCentSignDtoList.size();i++){
            signIdList[i] = tenCentSignDtoList.get(i).getSignId();
        }
        req.setSignIdSet(signIdList);
        // One international flag covers every requested sign ID.
        req.setInternational(international);
        try{
            DescribeSmsSignListResponse response = client.DescribeSmsSignList(req);
            DescribeSignListStatus[] describeSignListStatusSet = response.getDescribeSignListStatusSet();
            List<TenCentSignVo>  tenCentSignVoList = new ArrayList<>();
            // One VO per returned status, in the response's order.
            for (DescribeSignListStatus describeSignListStatus : describeSignListStatusSet) {
                TenCentSignVo  tenCentSignVo = new TenCentSignVo();
                // International is narrowed to int, and only international, sign name and create
                // time are copied; the VO gets no sign ID from this mapping.
                tenCentSignVo.setInternational( describeSignListStatus.getInternational().intValue());
                tenCentSignVo.setSignName( describeSignListStatus.getSignName());
                tenCentSignVo.setCreateTime( describeSignListStatus.getCreateTime());
                tenCentSignVoList.add( tenCentSignVo);
            }
            return  tenCentSignVoList;
        } catch (TencentCloudSDKException e){
           throw new BusinessException(SmsCodeEnum.腾讯短信查询签名失败);
        }
    }

    /**
     * 发送短信
     * @param tenCentSendSmsDto
     */
    public void sendSms(String secretId,String secretKey,TenCentSendSmsDto tenCentSendSmsDto) {
        // Each call creates its own client, so sending to different accounts needs no extra setup.
        SmsClient client = this.initClient(secretId,secretKey);
        List<String> sendPhone = tenCentSendSmsDto.getSendPhone();
        SendSmsRequest request = new SendSmsRequest();
        // The array has the same length as the caller's list, and a null phone list throws before
        // the client is called.
        String[] phoneNumberSet = new String[sendPhone.size()];
        for(int i=0;i<sendPhone.size();i++){
            // Each number gets phonePrefix prepended, e.g. "123" is sent as "+86123"; duplicates
            // in the list are kept, not removed.
            phoneNumberSet[i] = phonePrefix + sendPhone.get(i);
        }
        request.setPhoneNumberSet(phoneNumberSet);
        // App ID, sign name, template ID, extend code and sender ID are copied as given, with no
        // defaults filled in.
        request.setSmsSdkAppId(tenCentSendSmsDto.getSmsSdkAppId());
        request.setSignName(tenCentSendSmsDto.getSignName());
        request.setTemplateId(tenCentSendSmsDto.getTemplateId());
        request.setExtendCode(tenCentSendSmsDto.getExtendCode());
        request.setSenderId(tenCentSendSmsDto.getSenderId());
        try {
            // The response is discarded, so per-number results are not checked; the method returns
            // normally whenever the SDK call does not throw.
            client.SendSms(request);
        } catch (TencentCloudSDKException e) {
            // Any SDK error for the whole batch becomes the single 腾讯短信发送失败 code, with no
            // indication of which number failed.
            throw new BusinessException(SmsCodeEnum.腾讯短信发送失败);
        }
    }

    /**
     * 查询套餐包
     * @param tenCentCommonQueryDto
     */
    public List<TenCentPackagesVo> listSmsPackage(String secretId,String secretKey,TenCentCommonQueryDto tenCentCommonQueryDto) {
        // Limit and offset page through the results; begin and end times are passed as the DTO's
        // string values.
        SmsClient client = this.initClient(secretId,secretKey);
        SmsPackagesStatisticsRequest request = new SmsPackagesStatisticsRequest();
        request.setSmsSdkAppId(tenCentCommonQueryDto.getSmsSdkAppId());
        // Limit and offset are unwrapped with longValue(), so both must be non-null.
        request.setLimit(tenCentCommonQueryDto.getLimit().longValue());
        request.setOffset(tenCentCommonQueryDto.getOffset().longValue());
        request.setBeginTime(tenCentCommonQueryDto.getBeginTime());
        request.setEndTime(tenCentCommonQueryDto.getEndTime());
        try{
            SmsPackagesStatisticsResponse response = client.SmsPackagesStatistics(request);
            // The SDK's package array is mapped element by element into the result list.
            SmsPackagesStatistics[] smsPackagesStatisticsSet = response.getSmsPackagesStatisticsSet();
            List<TenCentPackagesVo>   tenCentPackagesVoList = new ArrayList<>();
            // Each VO gets create, effective and expiry times, current usage, package ID and type,
            // in the order returned.
            for (SmsPackagesStatistics smsPackagesStatistics : smsPackagesStatisticsSet) {
                TenCentPackagesVo tenCentPackagesVo = new TenCentPackagesVo();
                tenCentPackagesVo.setPackageCreateTime(smsPackagesStatistics.getPackageCreateTime());
                tenCentPackagesVo.setPackageEffectiveTime(smsPackagesStatistics.getPackageEffectiveTime());
                tenCentPackagesVo.setPackageExpiredTime(smsPackagesStatistics.getPackageExpiredTime());
                tenCentPackagesVo.setCurrentUsage(smsPackagesStatistics.getCurrentUsage());
                tenCentPackagesVo.setPackageId(smsPackagesStatistics.getPackageId());
                tenCentPackagesVo.setPackageType(smsPackagesStatistics.getPackageType());
                tenCentPackagesVoList.add( tenCentPackagesVo);
            }
            return  tenCentPackagesVoList;
        } catch (TencentCloudSDKException e){
            throw new BusinessException(SmsCodeEnum.腾讯短信查询套餐包失败);
        }
    }

    /**
     * 查询短信统计数据
     * @param tenCentCommonQueryDto
     */
    public TenCentSendStatisticsVo listSendStatistics(String secretId,String secretKey,TenCentCommonQueryDto tenCentCommonQueryDto) {
        // Uses the same app ID, paging and string time window as listSmsPackage, but returns one
        // aggregate VO instead of a list.
        SmsClient client = this.initClient(secretId,secretKey);
        SendStatusStatisticsRequest request = new SendStatusStatisticsRequest();
        request.setSmsSdkAppId(tenCentCommonQueryDto.getSmsSdkAppId());
        request.setLimit(tenCentCommonQueryDto.getLimit().longValue());
        request.setOffset(tenCentCommonQueryDto.getOffset().longValue());
        request.setBeginTime(tenCentCommonQueryDto.getBeginTime());
        request.setEndTime(tenCentCommonQueryDto.getEndTime());
        try{
            SendStatusStatisticsResponse response = client.SendStatusStatistics(request);
            // The response holds a single statistics object rather than an array.
            SendStatusStatistics sendStatusStatistics = response.getSendStatusStatistics();
            TenCentSendStatisticsVo tenCentSendStatisticsVo = new TenCentSendStatisticsVo();
            // Three counters are copied: the SDK's FeeCount goes into the VO's freeCount field,
            // plus request count and request success count.
            tenCentSendStatisticsVo.setFreeCount(sendStatusStatistics.getFeeCount());
            tenCentSendStatisticsVo.setRequestCount(sendStatusStatistics.getRequestCount());
            tenCentSendStatisticsVo.setRequestSuccessCount(sendStatusStatistics.getRequestSuccessCount());
            return tenCentSendStatisticsVo;
        } catch (TencentCloudSDKException e){
            throw new BusinessException(SmsCodeEnum.腾讯短信查询统计数据失败);
        }
    }

    /**
     * 查询回执数据
     * @param tenCentCommonQueryDto
     */
    public TenCentCallbackStatisticsVo listSendCallback(String secretId,String secretKey,TenCentCommonQueryDto tenCentCommonQueryDto) {
        // Same query fields as listSendStatistics: app ID, limit, offset and the string begin and
        // end times.
        SmsClient client = this.initClient(secretId,secretKey);
        CallbackStatusStatisticsRequest request = new CallbackStatusStatisticsRequest();
        request.setSmsSdkAppId(tenCentCommonQueryDto.getSmsSdkAppId());
        request.setLimit(tenCentCommonQueryDto.getLimit().longValue());
        request.setOffset(tenCentCommonQueryDto.getOffset().longValue());
        request.setBeginTime(tenCentCommonQueryDto.getBeginTime());
        request.setEndTime(tenCentCommonQueryDto.getEndTime());
        try{
            CallbackStatusStatisticsResponse response = client.CallbackStatusStatistics(request);
            // A single aggregate object is read and its nine counters, from blacklist through
            // invalid-number counts, are copied one by one into the VO.
            CallbackStatusStatistics callbackStatusStatistics = response.getCallbackStatusStatistics();
            TenCentCallbackStatisticsVo tenCentCallbackStatisticsVo = new TenCentCallbackStatisticsVo();
            tenCentCallbackStatisticsVo.setBlackListCount(callbackStatusStatistics.getBlackListCount());
            tenCentCallbackStatisticsVo.setCallbackCount(callbackStatusStatistics.getCallbackCount());
            tenCentCallbackStatisticsVo.setCallbackFailCount(callbackStatusStatistics.getCallbackFailCount());
            tenCentCallbackStatisticsVo.setCallbackSuccessCount(callbackStatusStatistics.getCallbackSuccessCount());
            tenCentCallbackStatisticsVo.setFrequencyLimitCount(callbackStatusStatistics.getFrequencyLimitCount());
            tenCentCallbackStatisticsVo.setRequestSuccessCount(callbackStatusStatistics.getRequestSuccessCount());
            tenCentCallbackStatisticsVo.setShutdownErrorCount(callbackStatusStatistics.getShutdownErrorCount());
            tenCentCallbackStatisticsVo.setInternalErrorCount(callbackStatusStatistics.getInternalErrorCount());
            tenCentCallbackStatisticsVo.setInvalidNumberCount(callbackStatusStatistics.getInvalidNumberCount());
            return tenCentCallbackStatisticsVo;
        } catch (TencentCloudSDKException e){
            // Wraps SDK failures in the 腾讯短信查询回执数据失败 code.
            throw new BusinessException(SmsCodeEnum.腾讯短信查询回执数据失败);
        }
    }

    /**
     * 查询下发状态
     * @param tenCentCommonQueryDto
     */
    public List<TenCentPullSmsSendVo> listPullSmsSendByPhoneNumber(String secretId,String secretKey,TenCentCommonQueryDto tenCentCommonQueryDto) {
        // Queries delivery reports for one phone number within a time window, with paging.
        SmsClient client = this.initClient(secretId,secretKey);
        PullSmsSendStatusByPhoneNumberRequest request = new PullSmsSendStatusByPhoneNumberRequest();
        request.setSmsSdkAppId(tenCentCommonQueryDto.getSmsSdkAppId());
        request.setLimit(tenCentCommonQueryDto.getLimit().longValue());
        request.setOffset(tenCentCommonQueryDto.getOffset().longValue());
        // The time window here comes from getBeginTimeStamp and getEndTimeStamp, not the string
        // getters used by the statistics queries, so callers must fill the timestamp fields of the
        // DTO.
        request.setBeginTime(tenCentCommonQueryDto.getBeginTimeStamp());
        request.setEndTime(tenCentCommonQueryDto.getEndTimeStamp());
        // The single queried number gets phonePrefix, so "123" in the DTO is looked up as
        // "+86123".
        request.setPhoneNumber(phonePrefix + tenCentCommonQueryDto.getPhoneNumber());
        try {
            PullSmsSendStatusByPhoneNumberResponse response = client.PullSmsSendStatusByPhoneNumber(request);
            PullSmsSendStatus[] pullSmsSendStatusSet = response.getPullSmsSendStatusSet();
            List<TenCentPullSmsSendVo> tenCentPullSmsSendVoList = new ArrayList<>();
            // Each status becomes one VO with country code, description, number, report status,
            // subscriber number and receive time.
            for (PullSmsSendStatus pullSmsSendStatus : pullSmsSendStatusSet) {
                TenCentPullSmsSendVo tenCentPullSmsSendVo = new TenCentPullSmsSendVo();
                tenCentPullSmsSendVo.setCountryCode(pullSmsSendStatus.getCountryCode());
                tenCentPullSmsSendVo.setDescription(pullSmsSendStatus.getDescription());
                tenCentPullSmsSendVo.setPhoneNumber(pullSmsSendStatus.getPhoneNumber());
                tenCentPullSmsSendVo.setReportStatus(pullSmsSendStatus.getReportStatus());
                tenCentPullSmsSendVo.setSubscriberNumber(pullSmsSendStatus.getSubscriberNumber());
                tenCentPullSmsSendVo.setUserReceiveTime(pullSmsSendStatus.getUserReceiveTime());
                tenCentPullSmsSendVoList.add(tenCentPullSmsSendVo);
            }
            return  tenCentPullSmsSendVoList;
        } catch (TencentCloudSDKException e){
            throw new BusinessException(SmsCodeEnum.腾讯短信查询下发状态失败);
        }
    }

    /**
     * 查询下发状态
     * @param tenCentCommonQueryDto
     */
    public List<TenCentPullSmsSendVo>  listPullSmsSend(String secretId,String secretKey,TenCentCommonQueryDto tenCentCommonQueryDto) {
        // Unlike listPullSmsSendByPhoneNumber, this pulls delivery reports for the whole app
        // rather than one number.
        SmsClient client = this.initClient(secretId,secretKey);
        PullSmsSendStatusRequest request = new PullSmsSendStatusRequest();
        // Only app ID and limit are sent; the DTO's offset, time window and phone number are not
        // used by this method.
        request.setSmsSdkAppId(tenCentCommonQueryDto.getSmsSdkAppId());
        request.setLimit(tenCentCommonQueryDto.getLimit().longValue());
        // The limit is unwrapped with longValue(), so it must be non-null.
        try {
            PullSmsSendStatusResponse response = client.PullSmsSendStatus(request);
            PullSmsSendStatus[] pullSmsSendStatusSet = response.getPullSmsSendStatusSet();
            List<TenCentPullSmsSendVo> tenCentPullSmsSendVoList = new ArrayList<>();
            // The mapping to TenCentPullSmsSendVo matches listPullSmsSendByPhoneNumber field for
            // field.
            for (PullSmsSendStatus pullSmsSendStatus : pullSmsSendStatusSet) {
                TenCentPullSmsSendVo tenCentPullSmsSendVo = new TenCentPullSmsSendVo();
                tenCentPullSmsSendVo.setCountryCode(pullSmsSendStatus.getCountryCode());
                tenCentPullSmsSendVo.setDescription(pullSmsSendStatus.getDescription());
                tenCentPullSmsSendVo.setPhoneNumber(pullSmsSendStatus.getPhoneNumber());
                tenCentPullSmsSendVo.setReportStatus(pullSmsSendStatus.getReportStatus());
                tenCentPullSmsSendVo.setSubscriberNumber(pullSmsSendStatus.getSubscriberNumber());
                tenCentPullSmsSendVo.setUserReceiveTime(pullSmsSendStatus.getUserReceiveTime());
                tenCentPullSmsSendVoList.add(tenCentPullSmsSendVo);
            }
            return  tenCentPullSmsSendVoList;
        } catch (TencentCloudSDKException e){
            throw new BusinessException(SmsCodeEnum.腾讯短信查询下发状态失败);
        }
    }

    /**
     * 查询回复数据
     * @param tenCentCommonQueryDto
     */
    public List<TenCentPullSmsReplyVo> listPullSmsReplyByPhoneNumber(String secretId,String secretKey,TenCentCommonQueryDto tenCentCommonQueryDto) {
         // Queries replies sent from one phone number within a time window, with paging.
         SmsClient client = this.initClient(secretId,secretKey);
        PullSmsReplyStatusByPhoneNumberRequest request = new PullSmsReplyStatusByPhoneNumberRequest();
        request.setSmsSdkAppId(tenCentCommonQueryDto.getSmsSdkAppId());
        request.setLimit(tenCentCommonQueryDto.getLimit().longValue());
        request.setOffset(tenCentCommonQueryDto.getOffset().longValue());
        // As with the by-number delivery query, the time window is taken from the DTO's timestamp
        // getters.
        request.setBeginTime(tenCentCommonQueryDto.getBeginTimeStamp());
        request.setEndTime(tenCentCommonQueryDto.getEndTimeStamp());
        // The queried number gets phonePrefix, e.g. "123" becomes "+86123".
        request.setPhoneNumber(phonePrefix + tenCentCommonQueryDto.getPhoneNumber());
        try {
            PullSmsReplyStatusByPhoneNumberResponse response = client.PullSmsReplyStatusByPhoneNumber(request);
            PullSmsReplyStatus[] pullSmsReplyStatusSet = response.getPullSmsReplyStatusSet();
            List<TenCentPullSmsReplyVo> tenCentPullSmsReplyVoList = new ArrayList<>();
            // Each reply becomes one VO with country code, extend code, number, subscriber number,
            // sign name, content and reply time.
            for (PullSmsReplyStatus pullSmsReplyStatus : pullSmsReplyStatusSet) {
               TenCentPullSmsReplyVo tenCentPullSmsReplyVo = new  TenCentPullSmsReplyVo();
               tenCentPullSmsReplyVo.setCountryCode(pullSmsReplyStatus.getCountryCode());
               tenCentPullSmsReplyVo.setExtendCode(pullSmsReplyStatus.getExtendCode());
               tenCentPullSmsReplyVo.setPhoneNumber(pullSmsReplyStatus.getPhoneNumber());
               tenCentPullSmsReplyVo.setSubscriberNumber(pullSmsReplyStatus.getSubscriberNumber());
               tenCentPullSmsReplyVo.setSignName(pullSmsReplyStatus.getSignName());
               tenCentPullSmsReplyVo.setReplyContent(pullSmsReplyStatus.getReplyContent());
               tenCentPullSmsReplyVo.setReplyTime(pullSmsReplyStatus.getReplyTime());
               tenCentPullSmsReplyVoList.add(tenCentPullSmsReplyVo);
            }
            return tenCentPullSmsReplyVoList;
        } catch (TencentCloudSDKException e){
            throw new BusinessException(SmsCodeEnum.腾讯短信查询回复数据失败);
        }
    }
    /**
     * 查询回复数据
     * @param tenCentCommonQueryDto
     */
    public List<TenCentPullSmsReplyVo> listPullSmsReply(String secretId,String secretKey,TenCentCommonQueryDto tenCentCommonQueryDto) {
        // Pulls replies for the whole app rather than for one number.
        SmsClient client = this.initClient(secretId,secretKey);
        PullSmsReplyStatusRequest request = new PullSmsReplyStatusRequest();
        // Only app ID and limit are sent; offset, time window and phone number in the DTO are not
        // read here.
        request.setSmsSdkAppId(tenCentCommonQueryDto.getSmsSdkAppId());
        request.setLimit(tenCentCommonQueryDto.getLimit().longValue());
        try {
            PullSmsReplyStatusResponse  response = client.PullSmsReplyStatus(request);
            PullSmsReplyStatus[] pullSmsReplyStatusSet = response.getPullSmsReplyStatusSet();
            List<TenCentPullSmsReplyVo> tenCentPullSmsReplyVoList = new ArrayList<>();
            // The mapping matches listPullSmsReplyByPhoneNumber field for field.
            for (PullSmsReplyStatus pullSmsReplyStatus : pullSmsReplyStatusSet) {
                TenCentPullSmsReplyVo tenCentPullSmsReplyVo = new  TenCentPullSmsReplyVo();
                tenCentPullSmsReplyVo.setCountryCode(pullSmsReplyStatus.getCountryCode());
                tenCentPullSmsReplyVo.setExtendCode(pullSmsReplyStatus.getExtendCode());
                tenCentPullSmsReplyVo.setPhoneNumber(pullSmsReplyStatus.getPhoneNumber());
                tenCentPullSmsReplyVo.setSubscriberNumber(pullSmsReplyStatus.getSubscriberNumber());
                tenCentPullSmsReplyVo.setSignName(pullSmsReplyStatus.getSignName());
                tenCentPullSmsReplyVo.setReplyContent(pullSmsReplyStatus.getReplyContent());
                tenCentPullSmsReplyVo.setReplyTime(pullSmsReplyStatus.getReplyTime());
                tenCentPullSmsReplyVoList.add(tenCentPullSmsReplyVo);
            }
            return tenCentPullSmsReplyVoList;
        } catch (TencentCloudSDKException e){
            // Shares the 腾讯短信查询回复数据失败 code with the by-number reply query, so callers cannot tell
            // from the code alone which of the two failed.
            throw new BusinessException(SmsCodeEnum.腾讯短信查询回复数据失败);
        }
    }
}
