/*
 * REST controller mapped under /templateControl that produces JSON; it declares no handler methods
 * of its own, so any endpoints it serves come from BaseController.
 */
package com.edu.message.template.controller;

import com.edu.common.core.support.BaseController;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * (TemplateControl)表控制层
 */
@Api(value = "模板终端管理", tags = "模板终端管理")
@RequestMapping(value = "/templateControl", produces = MediaType.APPLICATION_JSON_VALUE)
@RestController
public class TemplateControlController extends BaseController {
    /**
     * Static logger named after this class, shared by all instances.
     */
    private final static Logger log = LoggerFactory.getLogger(TemplateControlController.class);
}
