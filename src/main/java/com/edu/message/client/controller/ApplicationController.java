/*
 * Exposes application management as POST endpoints under mc/application that return JSON. Each
 * endpoint hands its bound parameters straight to ApplicationService. The list result is wrapped
 * with ResultMapper.ok, while save, update and delete pass their Boolean outcome through the
 * inherited handleResult.
 */
package com.edu.message.client.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.message.client.model.dto.ApplicationDto;
import com.edu.message.client.model.query.ApplicationQueryDto;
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
 * 应用管理
 *
 */
@Api(value="应用管理",tags="应用管理")
@RequestMapping(value = "mc/application", produces = "application/json")
@RestController
public class ApplicationController extends BaseController {

	private static final Logger log = LoggerFactory.getLogger(ApplicationController.class);
	
	@Autowired
	private ApplicationService applicationService;

	@ApiOperation("应用列表")
	@PostMapping(value="/list")
	public ResultVo<PageVo<ApplicationVo>> list(ApplicationQueryDto queryDto){
		return ResultMapper.ok(applicationService.list(queryDto));
	}

	@ApiOperation("应用新增")
	@PostMapping(value="/save")
	public ResultVo<Boolean> save(ApplicationDto applicationDto) {
		return handleResult(applicationService.save(applicationDto));
	}

	@ApiOperation("应用修改")
	@PostMapping(value="/update")
	public ResultVo<Boolean> update(ApplicationDto applicationDto){
		return handleResult(applicationService.update(applicationDto));
	}

	@ApiOperation("删除")
	@PostMapping(value="/delete")
	public ResultVo<Boolean> delete(Long[] ids){
		return handleResult(applicationService.delete(ids));
	}

}
