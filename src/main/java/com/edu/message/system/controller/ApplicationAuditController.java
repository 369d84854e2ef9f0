/*
 * Exposes one POST endpoint, /applicationAudit/audit, that hands an application id and status to
 * the application service and wraps its result in a success response.
 */
package com.edu.message.system.controller;

import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.message.client.model.vo.ApplicationVo;
import com.edu.message.client.service.ApplicationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 应用审核
 */
@Api(value = "应用审核",tags = "应用审核")
@RequestMapping(value = "/applicationAudit", produces = "application/json")
@RestController
public class ApplicationAuditController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ApplicationAuditController.class);
    
    @Autowired
    private ApplicationService applicationService;

	/**
	 * With no body annotation, Spring binds appId and status from request parameters by name, so a
	 * missing parameter arrives as null.
	 */
	@ApiOperation(value = "应用审核状态")
	@PostMapping(value="/audit")
    public ResultVo<ApplicationVo> audit(Long appId,String status) {
        // No validation happens here; inputs go to the service unchanged.
        return ResultMapper.ok(applicationService.audit(appId,status));
    }
	
}
