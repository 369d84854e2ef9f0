package com.edu.message.sms.tencent.service;

/**
 * <p>
 * 模板 Service 接口
 * </p>
 */
public interface TenCentTemplateService {

}
