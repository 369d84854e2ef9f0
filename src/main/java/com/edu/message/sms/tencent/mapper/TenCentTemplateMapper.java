package com.edu.message.sms.tencent.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.message.sms.tencent.model.entity.TenCentTemplate;

/**
 * <p>
 * 腾讯短信模板 Mapper 接口
 * </p>
 */
public interface TenCentTemplateMapper extends IBaseMapper<TenCentTemplate> {

}
