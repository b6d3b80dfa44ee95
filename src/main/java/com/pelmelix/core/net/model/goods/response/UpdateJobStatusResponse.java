package com.pelmelix.core.net.model.goods.response;

import com.pelmelix.core.net.model.user.response.GetJobStatusResponse;

/**
 * 更新接活状态的应答：更新后的接活状态
 */
public class UpdateJobStatusResponse extends GetJobStatusResponse {
}
