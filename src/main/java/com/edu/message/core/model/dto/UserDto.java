/*
 * Member registration input of a username and a plain password. The tests show that a missing
 * password is refused with PASSWORD_NOT_NULL's text.
 */
package com.edu.message.core.model.dto;

import com.edu.common.base.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户传输
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserDto extends BaseDto {

    private String username;

    private String password;
}
