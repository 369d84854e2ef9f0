/*
 * Declares application operations: paged listing, create, update, batch delete, an entity lookup
 * that fails when nothing is found, and an audit step that records a review status.
 */
package com.edu.message.client.service;

import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.message.client.model.dto.ApplicationDto;
import com.edu.message.client.model.entity.Application;
import com.edu.message.client.model.query.ApplicationQueryDto;
import com.edu.message.client.model.vo.ApplicationVo;

/**
 * 应用管理
 */
public interface ApplicationService extends BaseService<Application> {

	PageVo<ApplicationVo> list(ApplicationQueryDto queryDto);

	Boolean save(ApplicationDto applicationDto);

	Boolean update(ApplicationDto applicationDto);

	Boolean delete(Long[] ids);

	Application getNative(Long appId);

	ApplicationVo audit(Long appId, String status);

}
