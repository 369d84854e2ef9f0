package com.edu.message.client.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.message.client.model.entity.Member;

/**
 * Mapper:用户表
 *
 */
public interface AccountMapper extends IBaseMapper<Member> {
}
