package com.pelmelix.pltpsuper.getjob.bean.request;

/**
 * 更新接活状态请求，与 core 的同名请求相同（接活页用这个包里的名字）
 */
public class UpdateJobStatusRequest extends com.pelmelix.core.net.model.goods.request.UpdateJobStatusRequest {
}
