package com.edu.common.core.service;

import com.baomidou.mybatisplus.extension.service.IService;

/**
 * 服务基础接口
 */
public interface BaseService<T> extends IService<T> {
}
