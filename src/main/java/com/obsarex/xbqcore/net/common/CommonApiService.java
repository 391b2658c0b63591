/*
 * Retrofit service interface. HttpUtils.getService creates its implementation, and each method's
 * relative path is resolved against the base URL taken from the XBQ_BASE_URL meta-data.
 */
package com.obsarex.xbqcore.net.common;

import com.obsarex.xbqcore.net.DataResponse;
import com.obsarex.xbqcore.net.common.dto.RegisterUserDto;
import com.obsarex.xbqcore.net.common.vo.LoginVO;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The sign-in server's calls. Each blocks and returns the answer itself; a failed request comes back
 * as a DataResponse whose success() is false (see HttpUtils).
 */
public interface CommonApiService {
    @POST("api/v1/user/register_login")
    DataResponse<LoginVO> registerLogin(@Body RegisterUserDto dto);
}
