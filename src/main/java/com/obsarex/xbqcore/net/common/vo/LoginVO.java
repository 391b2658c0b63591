/*
 * Immutable sign-in result. CacheUtils stores it as JSON and returns the no-argument instance when
 * nothing is stored, so a userId of 0 marks the signed-out state.
 */
package com.obsarex.xbqcore.net.common.vo;

import java.util.Collections;
import java.util.Map;

/**
 * The signed-in user as the sign-in server returns it, with per-user settings in config
 * (e.g. "kefuqq", the support QQ number).
 */
public class LoginVO {
    private final long userId;
    private final String userName;
    private final Map<String, String> config;

    /** The state before any sign-in: user 0, no name, no config. */
    public LoginVO() {
        this(0L, null, Collections.<String, String>emptyMap());
    }

    public LoginVO(long userId, String userName, Map<String, String> config) {
        this.userId = userId;
        this.userName = userName;
        this.config = config;
    }

    public long getUserId() {
        return userId;
    }

    /** config's value for key, or defaultValue when the key is absent or null. */
    public String getConfig(String key, String defaultValue) {
        // Example: getConfig("kefuqq", "") returns "" on the signed-out instance, whose config is
        // empty; a null config is handled the same way.
        String value = config == null ? null : config.get(key);
        return value == null ? defaultValue : value;
    }
}
