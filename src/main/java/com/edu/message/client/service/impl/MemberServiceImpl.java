/*
 * Implements member registration and the username lookup over AccountMapper. Registration stores a
 * salted SHA-1 hex digest in place of the plain password, together with its random salt. The
 * lookup counts rows whose username column matches.
 */
package com.edu.message.client.service.impl;

import cn.hutool.core.util.IdUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.encryption.SHA1Util;
import com.edu.message.client.mapper.AccountMapper;
import com.edu.message.client.model.dto.MemberDto;
import com.edu.message.client.model.entity.Member;
import com.edu.message.client.service.MemberService;
import com.edu.message.core.enums.MessageErrorEnum;
import com.edu.message.core.service.UserService;

import org.springframework.stereotype.Service;

/**
 * 会员表
 *
 */
@Service
public class MemberServiceImpl extends BaseServiceImpl<AccountMapper, Member> implements MemberService, UserService {

    @Override
    public Boolean register(MemberDto memberDto) {
        Member account = CglibUtil.copy(memberDto, Member.class);
        String salt = IdUtil.simpleUUID();
        String password = memberDto.getPassword();
        // An absent password is rejected here before anything is inserted.
        if (PubUtils.isNull(password)) {
            throw new BusinessException(MessageErrorEnum.PASSWORD_NOT_NULL);
        }
        // The digest covers the password followed by the salt: for password "abc" and salt s, the
        // input is "abc" + s. setPassword overwrites the plain password that the copy put in the
        // entity.
        String passwordSha = SHA1Util.hex_sha1(password + salt);
        account.setSalt(salt);
        account.setPassword(passwordSha);
        return account.insert();
    }

    @Override
    public Boolean usernameExists(String username) {
        return super.count(new QueryWrapper<Member>().eq("username", username)) > 0;
    }

}
