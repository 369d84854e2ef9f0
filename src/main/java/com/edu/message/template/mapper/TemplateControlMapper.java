package com.edu.message.template.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.message.template.model.entity.TemplateControl;

/**
 * (TemplateControl)表数据库访问层
 */
public interface TemplateControlMapper extends IBaseMapper<TemplateControl> {

}
