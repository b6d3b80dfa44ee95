package com.pelmelix.core.net.model.user.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 查询当前登录用户的会员资料。用户由请求头（BuildRequestFactory）带上，请求体没有字段。
 */
public class MemberInfoReq extends PLTPRequest {
}
