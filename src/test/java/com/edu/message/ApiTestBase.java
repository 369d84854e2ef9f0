package com.edu.message;

import cn.hutool.core.codec.Base64;
import cn.hutool.crypto.SecureUtil;

import java.security.KeyPair;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * The real Spring context on an in-memory database, with an RSA key pair of the tests' own.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test;DB_CLOSE_DELAY=-1")
@AutoConfigureMockMvc
public abstract class ApiTestBase {

    /**
     * One key pair per test JVM. Tests decrypt issued client secrets with its private half, so the
     * context must run with the matching public key.
     */
    protected static final KeyPair KEY_PAIR = SecureUtil.generateKeyPair("RSA");

    @Autowired
    protected MockMvc mvc;

    @DynamicPropertySource
    static void rsaPublicKey(DynamicPropertyRegistry registry) {
        // This is registered before the context starts, so the application uses this
        // Base64-encoded public key rather than a configured one.
        registry.add("edu.core.encryption.rsa-public-key", () -> Base64.encode(KEY_PAIR.getPublic().getEncoded()));
    }

    /** POSTs form parameters given as name, value pairs. */
    protected ResultActions post(String url, String... params) throws Exception {
        MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url);
        // Parameters must come in name, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request);
    }

    /** Asserts that the call fails with this message, as the error body would carry it. */
    protected void assertFails(String message, String url, String... params) {
        // MockMvc rethrows the handler's exception instead of rendering an error body, so the
        // check is on the root cause message.
        assertThatThrownBy(() -> post(url, params)).hasRootCauseMessage(message);
    }
}
