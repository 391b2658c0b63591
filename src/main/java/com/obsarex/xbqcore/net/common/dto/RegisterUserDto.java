/*
 * Sent as JSON by Retrofit's Gson converter, whose keys are the field names userName and password;
 * it has no getters.
 */
package com.obsarex.xbqcore.net.common.dto;

/**
 * Body of register_login: signs userName in, registering it first when the server does not know it.
 */
public class RegisterUserDto {
    private final String userName;
    private final String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
