/*
 * Exposes member registration and a username check as POST endpoints under member. Registration
 * goes to MemberService and the check to UserService, and each Boolean outcome passes through the
 * inherited handleResult.
 */
package com.edu.message.client.controller;

import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.message.client.model.dto.MemberDto;
import com.edu.message.client.service.MemberService;
import com.edu.message.core.service.UserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会员管理
 *
 */
@Api(value="会员管理",tags="会员管理")
@RequestMapping(value = "member", produces = "application/json")
@RestController
public class MemberController extends BaseController {

	@Autowired
	private MemberService memberService;

	@Autowired
	private UserService userService;

	/**
	 * The member fields bind from request parameters, not from a JSON body.
	 */
	@ApiOperation("注册")
	@PostMapping(value="/register")
	public ResultVo<Boolean> register(MemberDto memberDto){
		return handleResult(memberService.register(memberDto));
	}

	/**
	 * username binds from a request parameter of the same name and reaches UserService unchanged.
	 */
	@ApiOperation("账号是否存在")
	@PostMapping(value="/usernameExists")
	public ResultVo<Boolean> usernameExists(String username){
		return handleResult(userService.usernameExists(username));
	}

}
