/*
 * Boots the message-center Spring Boot application and scans components under com.edu and MyBatis
 * mappers in any mapper package below com.edu.message. It also registers a MyBatis-Plus
 * interceptor so that paged queries are run with the H2 dialect.
 */
package com.edu.message;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * 消息中心启动类
 */
@SpringBootApplication(scanBasePackages = "com.edu")
@MapperScan("com.edu.message.**.mapper")
public class MessageCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(MessageCenterApplication.class, args);
    }

    /**
     * 分页插件
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Paged MyBatis-Plus queries need this interceptor to add the count query and the row
        // limit. The H2 dialect matches the in-memory database the tests run on.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
        return interceptor;
    }
}
