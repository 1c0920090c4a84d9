/*
 * Runs TokenInterceptor in a standalone MockMvc around a controller that echoes the request's
 * token attribute, so each response body shows the token the interceptor issued. The test reuses
 * one session over three posts. The first post, without a token, gets a new token stored in the
 * session. The second submits that token and gets a different one, and the used token leaves the
 * session. The third replays the used token and gets the interceptor's HTML refusal instead of the
 * controller's output.
 */
package com.spring.common.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * TokenInterceptor registered in Spring MVC: a form's token passes once, then is refused.
 */
public class TokenInterceptorTest {

    /**
     * Reaching this handler means the interceptor let the request through; the body is "handled "
     * followed by the token attribute.
     */
    @RestController
    static class FormController {
        @PostMapping("/form")
        @ResponseBody
        public String form(HttpServletRequest request) {
            return "handled " + request.getAttribute("token");
        }
    }

    private final MockMvc mvc = MockMvcBuilders.standaloneSetup(new FormController())
            .addInterceptors(new TokenInterceptor()).build();

    private String token(String body) {
        // Strips the fixed "handled " prefix; a refused response lacks it and is never passed
        // here.
        return body.substring("handled ".length());
    }

    @Test
    public void tokenPassesOnceAndIsReplaced() throws Exception {
        MockHttpSession session = new MockHttpSession();

        String first = token(mvc.perform(post("/form").session(session))
                .andReturn().getResponse().getContentAsString());
        assertNotNull(session.getAttribute(first));

        String second = token(mvc.perform(post("/form").session(session).param("token", first))
                .andReturn().getResponse().getContentAsString());
        assertNotEquals(first, second);
        assertNull(session.getAttribute(first));
        // Each token is stored in the session under its own value as the key.
        assertEquals(second, session.getAttribute(second));

        mvc.perform(post("/form").session(session).param("token", first))
                .andExpect(content().contentType("text/html;charset=utf-8"))
                .andExpect(content().string("<p>session过期了或是您没用通过正确途径访问该页面，请重新登录！</p>"
                        + "<a href='/mmw100-cxf-client'>返回首页</a>"));
    }
}
