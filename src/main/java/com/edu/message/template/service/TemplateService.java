package com.edu.message.template.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.message.template.model.entity.Template;
import com.edu.message.template.model.query.TemplateQueryDto;
import com.edu.message.template.model.vo.TemplateVo;

/**
 * (Template)表服务接口
 */
public interface TemplateService extends BaseService<Template> {
    /**
     * 分页查询
     */
    PageVo<TemplateVo> list(TemplateQueryDto queryDto);
}
