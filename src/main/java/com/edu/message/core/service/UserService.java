package com.edu.message.core.service;

/**
 * 用户服务
 */
public interface UserService {

    /**
     * 用户名是否已存在
     *
     * @param username username
     * @return Boolean
     */
    Boolean usernameExists(String username);
}
