package com.edu.message.template.service;

import com.edu.common.core.service.BaseService;
import com.edu.message.template.model.entity.TemplateControl;

/**
 * (TemplateControl)表服务接口
 */
public interface TemplateControlService extends BaseService<TemplateControl> {

}
