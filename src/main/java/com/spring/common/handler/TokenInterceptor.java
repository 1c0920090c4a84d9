/*
 * Enforces a one-time token per request through the session: a request with no token parameter
 * gets a fresh token and passes, one whose token is found in the session uses it up and gets a
 * replacement, and one whose token is not in the session gets an HTML notice and is stopped. Each
 * token is a session attribute whose name and value are the same UUID string, and the newest one
 * is exposed as the request attribute named token.
 */
package com.spring.common.handler;

import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

/**
 * 每次请求校验并更新一次性token，token用过即从session中移除。
 */
public class TokenInterceptor extends HandlerInterceptorAdapter {

    private static final Logger log = LoggerFactory.getLogger(TokenInterceptor.class);

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {

        Map<String, String[]> params = request.getParameterMap();
        // Requests without the parameter pass unchecked, so only submissions that carry a token
        // are guarded.
        if (!params.containsKey("token")) {
            UUID uuid = UUID.randomUUID();
            HttpSession session = request.getSession();
            session.setAttribute(uuid.toString(), uuid.toString());
            request.setAttribute("token", uuid.toString());
            log.info("没有找到页面上的token");
            return true;
        }
        String[] tokens = params.get("token");
        // When the parameter repeats, only its first value is checked.
        String token = tokens[0];
        HttpSession session = request.getSession();
        Object obj = session.getAttribute(token);
        if (obj == null) {
            log.info("有token但是已经过期了");
            response.setContentType("text/html;charset=utf-8");
            response.getWriter().print("<p>session过期了或是您没用通过正确途径访问该页面，" +
                    "请重新登录！</p><a href='/mmw100-cxf-client'>返回首页</a>");
            return false;
        }
        log.info("有token并且没有过期");
        // Removing the used token before issuing the next means resubmitting the same value fails
        // at the null check above.
        session.removeAttribute(token);
        UUID uuid = UUID.randomUUID();
        session.setAttribute(uuid.toString(), uuid.toString());
        request.setAttribute("token", uuid.toString());
        return true;
    }
}
