/*
 * Serves paged template listings over HTTP. A POST to /template/list binds the request into a
 * TemplateQueryDto, passes it to TemplateService.list, and wraps the returned page in a ResultVo
 * through ResultMapper.ok.
 */
package com.edu.message.template.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.message.template.model.query.TemplateQueryDto;
import com.edu.message.template.model.vo.TemplateVo;
import com.edu.message.template.service.TemplateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (Template)表控制层
 */
@Api(value = "模板管理", tags = "模板管理")
@RequestMapping(value = "/template", produces = MediaType.APPLICATION_JSON_VALUE)
@RestController
public class TemplateController extends BaseController {

    private final static Logger log = LoggerFactory.getLogger(TemplateController.class);

    /**
     * Spring injects this service through the field; it is the controller's only collaborator.
     */
    @Autowired
    private TemplateService templateService;


    /**
     * 分页查询
     */
    @ApiOperation("模板列表")
    @PostMapping("/list")
    public ResultVo<PageVo<TemplateVo>> list(TemplateQueryDto queryDto) {
        // Without @RequestBody, Spring binds queryDto from request parameters as a model
        // attribute, not from a JSON body.
        return ResultMapper.ok(templateService.list(queryDto));
    }
}
