/*
 * Implements application management over ApplicationMapper through the generic base service. save
 * and update share persist, which either inserts a new PENDING record or overlays the DTO on an
 * existing one. getNative is the shared lookup that fails on a null or unknown id, and both update
 * and audit go through it.
 */
package com.edu.message.client.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.UuidUtils;
import com.edu.common.util.encryption.RsaUtils;
import com.edu.message.client.mapper.ApplicationMapper;
import com.edu.message.client.model.dto.ApplicationDto;
import com.edu.message.client.model.entity.Application;
import com.edu.message.client.model.query.ApplicationQueryDto;
import com.edu.message.client.model.vo.ApplicationVo;
import com.edu.message.client.service.ApplicationService;
import com.edu.message.core.enums.ClientEnum;
import com.edu.message.core.enums.MessageErrorEnum;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 应用表
 *
 */
@Service
public class ApplicationServiceImpl extends BaseServiceImpl<ApplicationMapper, Application> implements ApplicationService {

    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Override
    public PageVo<ApplicationVo> list(ApplicationQueryDto queryDto) {
        QueryWrapper<Application> queryWrapper = QueryAnalysis.getQueryWrapper(Application.class, queryDto);
        return super.list(queryWrapper, queryDto, ApplicationVo.class);
    }

    @Override
    public Boolean save(ApplicationDto applicationDto) {
        return persist(applicationDto, ActionTypeEnum.ADD);
    }

    @Override
    public Boolean update(ApplicationDto applicationDto) {
        return persist(applicationDto, ActionTypeEnum.UPDATE);
    }

    @Override
    public Boolean delete(Long[] ids) {
        return super.removeByIds(PubUtils.asList(ids));
    }

    @Override
    public ApplicationVo audit(Long appId, String status) {
        // Fails before anything changes when appId is null or matches no row.
        Application application = getNative(appId);
        application.setStatus(status);
        // The status must equal the constant's exact name to issue credentials. Any other status
        // is stored and leaves the existing clientId and clientSecret as they are.
        if (ClientEnum.AuditStatus.APPROVED.name().equals(status)) {
            String clientId = UuidUtils.getUuid();
            // The secret is the new client id encrypted with the configured RSA public key, so
            // both values change together on each approval.
            String clientSecret = RsaUtils.encryptedDataOnJava(clientId,baseCoreProperties.getEncryption().getRsaPublicKey());
            application.setClientId(clientId);
            application.setClientSecret(clientSecret);
        }
        // The returned view is copied from the in-memory entity after the changes, not read back
        // from the database.
        application.updateById();
        return CglibUtil.copy(application, ApplicationVo.class);
    }

    @Override
    public Application getNative(Long appId) {
        // Spring's Assert throws IllegalArgumentException with this message when appId is null,
        // before any database call.
        Assert.notNull(appId, MessageErrorEnum.APPLICATION_ID_NOT_NULL.getMsg());
        Application application = super.getById(appId);
        if(null == application){
            throw new BusinessException(MessageErrorEnum.APPLICATION_NOT_EXISTED);
        }
        return application;
    }

    private Boolean persist(ApplicationDto applicationDto, ActionTypeEnum actionType) {
        switch (actionType) {
            case ADD:
                Application application = CglibUtil.copy(applicationDto, Application.class);
                // The status is set after the copy, so a new application starts as PENDING
                // whatever the DTO held.
                application.setStatus(ClientEnum.AuditStatus.PENDING.name());
                return application.insert();
            case UPDATE:
                // Loading first makes an update of a missing id fail with APPLICATION_NOT_EXISTED.
                // The DTO is then copied onto the loaded entity, so its values replace the stored
                // ones.
                application = getNative(applicationDto.getId());
                CglibUtil.copy(applicationDto, application);
                return application.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }

}
