package com.edu.message.client.model.dto;

import com.edu.message.core.model.dto.UserDto;

import lombok.Data;

/**
 * 传输:用户表
 *
 */
@Data
public class MemberDto extends UserDto {

}
