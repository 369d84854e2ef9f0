/*
 * Provides the Spring service for SMS templates by binding TenCentTemplateMapper and
 * TenCentTemplate to the generic BaseServiceImpl, and adds no logic of its own.
 */
package com.edu.message.sms.tencent.service.impl;

import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.message.sms.tencent.mapper.TenCentTemplateMapper;
import com.edu.message.sms.tencent.model.entity.TenCentTemplate;
import com.edu.message.sms.tencent.service.TenCentTemplateService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

@Slf4j
@Service

public class TenCentTemplateServiceImpl extends BaseServiceImpl<TenCentTemplateMapper, TenCentTemplate> implements TenCentTemplateService {

}
