package com.edu.message.client.model.vo;

import com.edu.common.base.vo.BaseBriefVo;

import lombok.Data;

/**
 * 应答:用户表
 *
 */
@Data
public class MemberVo extends BaseBriefVo {
	
}
