package com.edu.message.template.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.message.template.model.entity.Template;

/**
 * (Template)表数据库访问层
 */
public interface TemplateMapper extends IBaseMapper<Template> {

}
