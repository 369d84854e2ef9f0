/*
 * Response envelope of a numeric code, a message and a typed payload; the no-argument constructor
 * leaves all three null.
 */
package com.edu.common.base.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 统一应答
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ResultVo<T> implements Serializable {

    private Integer code;

    private String msg;

    private T data;
}
