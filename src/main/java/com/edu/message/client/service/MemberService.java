/*
 * Declares member registration on top of the generic base service for the account entity.
 */
package com.edu.message.client.service;

import com.edu.common.core.service.BaseService;
import com.edu.message.client.model.dto.MemberDto;
import com.edu.message.client.model.entity.Member;

/**
 * 服务:用户表
 *
 */
public interface MemberService extends BaseService<Member> {

	Boolean register(MemberDto memberDto);

}
