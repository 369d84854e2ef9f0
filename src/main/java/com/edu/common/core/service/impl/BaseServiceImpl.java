/*
 * Base service on MyBatis-Plus ServiceImpl that adds a paged query returning the rows as copies of
 * a response type; the wrapper can come from QueryAnalysis with the same query object.
 */
package com.edu.common.core.service.impl;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.mapper.IBaseMapper;
import com.edu.common.core.service.BaseService;

/**
 * 服务基础实现
 */
public class BaseServiceImpl<M extends IBaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseService<T> {

    /**
     * 分页查询，并把每行复制为 V
     */
    public <V> PageVo<V> list(QueryWrapper<T> queryWrapper, BaseQueryDto queryDto, Class<V> voClass) {
        // Page numbers start at 1: pageNum 2 with pageSize 10 asks for rows 11 to 20, and the
        // total counts all matching rows.
        Page<T> page = super.page(new Page<>(queryDto.getPageNum(), queryDto.getPageSize()), queryWrapper);
        // CglibUtil copies each row into a new voClass instance, matching properties by name and
        // type, so voClass needs a no-argument constructor.
        return new PageVo<>(page.getTotal(), CglibUtil.copyList(page.getRecords(), () -> ReflectUtil.newInstance(voClass)));
    }
}
