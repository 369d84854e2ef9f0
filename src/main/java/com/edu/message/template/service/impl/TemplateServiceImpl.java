/*
 * Implements the paged template query on top of BaseServiceImpl. QueryAnalysis builds a
 * MyBatis-Plus QueryWrapper for Template from the query DTO, and the inherited list overload runs
 * it and maps the results to TemplateVo.
 */
package com.edu.message.template.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.message.template.mapper.TemplateMapper;
import com.edu.message.template.model.entity.Template;
import com.edu.message.template.model.query.TemplateQueryDto;
import com.edu.message.template.model.vo.TemplateVo;
import com.edu.message.template.service.TemplateService;

import org.springframework.stereotype.Service;

/**
 * (Template)表服务实现类
 */
@Service
public class TemplateServiceImpl extends BaseServiceImpl<TemplateMapper, Template> implements TemplateService {

    @Override
    public PageVo<TemplateVo> list(TemplateQueryDto queryDto) {
        // The wrapper's conditions come from the DTO, so new filters need fields on
        // TemplateQueryDto, not code here.
        QueryWrapper<Template> queryWrapper = QueryAnalysis.getQueryWrapper(Template.class, queryDto);
        // super is needed to reach the inherited three-argument overload.
        return super.list(queryWrapper, queryDto, TemplateVo.class);
    }

}
