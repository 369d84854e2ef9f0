package com.edu.common.core.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * Mapper 基础接口
 */
public interface IBaseMapper<T> extends BaseMapper<T> {
}
